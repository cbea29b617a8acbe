// Stands in for the backend's content services: news, rubrics and stories, regions and countries,
// prosecutor's offices (list, search, map and region polygons), appeal references and appeal
// submissions, documents, management and press staff, the quiz and the ERP inspections search.
// Everything is read from stubs/server/data and filtered and paged from the request's query.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;

import static stubserver.StubServer.*;

final class Content {
    static final int REGIONAL_CATEGORY = 1637853;
    private static final String[] NEWS_ITEM = {"pk", "pub_date", "author", "image", "title", "images", "share_url"};
    private static final String[] OFFICE = {"id", "uid", "title", "address", "chief_name", "chief_title", "latitude", "longitude", "region", "contacts"};

    static void routes(StubServer s) {
        newsRoutes(s);
        geoRoutes(s);
        officeRoutes(s);
        appealRoutes(s);
        documentRoutes(s);
        s.api("GET", "user/management_employee", r -> s.page(r, stripped(s.list("staff", "management"), "biography", "subDuty"), 20));
        s.api("GET", "user/management_employee/([^/]+)", r -> found(Accounts.find(s.list("staff", "management"), "id", r.g(1))));
        s.api("GET", "user/media_employee", r -> s.page(r, s.list("staff", "media"), 20));
        quizRoutes(s);
        inspectionRoutes(s);
    }

    static JsonObject found(JsonObject o) { if (o == null) throw notFound(); return o; }

    private static List<JsonObject> stripped(List<JsonObject> items, String... drop) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) { JsonObject c = o.deepCopy(); for (String k : drop) c.remove(k); out.add(c); }
        return out;
    }

    /** The yyyy-MM-dd date at the start of a value, or of a dd.MM.yyyy value; null when blank. */
    static LocalDate date(String v) {
        if (v == null || v.isBlank()) return null;
        v = v.trim();
        try {
            return v.matches("\\d{2}\\.\\d{2}\\.\\d{4}.*") ? LocalDate.parse(v.substring(0, 10), DateTimeFormatter.ofPattern("dd.MM.yyyy")) : LocalDate.parse(v.substring(0, 10));
        } catch (RuntimeException e) { throw bad("date", "Неправильный формат даты: " + v); }
    }

    static boolean inRange(String value, String from, String to) {
        LocalDate d = date(value), f = date(from), t = date(to);
        return d != null && (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    // ---- news ----

    static JsonObject newsItem(StubServer s, JsonObject n) {
        JsonObject o = copy(n, NEWS_ITEM);
        o.addProperty("share_url", s.base + "/news/" + str(n, "pk") + "/");
        return o;
    }

    /** The news matching the query's filters (category, region__uid, q, pub_date range, rubrics, is_main_news), newest first. */
    static List<JsonObject> news(StubServer s, Req r) {
        String rubrics = r.q("rubrics");
        Set<String> wanted = rubrics == null ? null : new HashSet<>(Arrays.asList(rubrics.split("\\s*,\\s*")));
        return s.list("news", "news").stream()
            .filter(n -> r.q("category") == null || r.q("category").equals(str(n, "category")))
            .filter(n -> r.q("region__uid") == null || r.q("region__uid").equals(str(n, "region_uid")))
            .filter(n -> r.q("is_main_news") == null || r.q("is_main_news").equals(str(n, "is_main_news")))
            .filter(n -> matches(r.q("q"), str(n, "title"), plain(str(n, "content")), str(n, "author")))
            .filter(n -> inRange(str(n, "pub_date"), r.q("pub_date__gte"), r.q("pub_date__lte")))
            .filter(n -> wanted == null || n.getAsJsonArray("rubrics").asList().stream().anyMatch(e -> wanted.contains(e.getAsString())))
            .sorted(Comparator.comparing((JsonObject n) -> str(n, "pub_date")).reversed())
            .toList();
    }

    private static void newsRoutes(StubServer s) {
        s.api("GET", "news/rubric", r -> s.page(r, s.list("news", "rubrics"), 100));
        s.api("GET", "news/feed", r -> {
            List<JsonObject> all = s.list("news", "stories");
            int size = Math.max(1, r.qi("page_size", 25)), from = (Math.max(1, r.qi("page", 1)) - 1) * size;
            return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
        });
        s.api("GET", "news", r -> s.page(r, news(s, r).stream().map(n -> newsItem(s, n)).toList(), 20));
        s.api("GET", "news/([^/]+)", r -> {
            JsonObject n = found(Accounts.find(s.list("news", "news"), "pk", r.g(1)));
            JsonObject o = copy(n, "pub_date", "image", "author", "title", "content", "images", "files");
            o.addProperty("share_url", s.base + "/news/" + r.g(1) + "/");
            return o;
        });
        // the page a shared news link opens
        s.on("GET", "/news/([^/]+)", r -> {
            JsonObject n = found(Accounts.find(s.list("news", "news"), "pk", r.g(1)));
            String html = "<!DOCTYPE html><html lang=\"ru\"><head><meta charset=\"utf-8\"><title>" + str(n, "title") + "</title></head><body><h1>"
                + str(n, "title") + "</h1><p>" + str(n, "pub_date").replace('T', ' ') + ", " + str(n, "author") + "</p>" + str(n, "content") + "</body></html>";
            return new Resp(200, "text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8), Map.of());
        });
    }

    // ---- regions, countries, config ----

    static JsonObject region(StubServer s, String uid) {
        JsonObject g = Accounts.find(s.list("geo", "regions"), "uid", uid);
        return g == null ? null : copy(g, "id", "title", "uid");
    }

    private static void geoRoutes(StubServer s) {
        s.api("GET", "config/countries", r -> s.page(r, s.list("geo", "countries"), 20));
        s.api("GET", "config/regions", r -> s.page(r, s.list("geo", "regions").stream().map(g -> copy(g, "id", "title", "uid")).toList(), 20));
        // the region's outline: here the rectangle of its bbox [lngMin, latMin, lngMax, latMax], as GeoJSON [lng, lat] points
        s.api("GET", "config/regions/get_coordinates_polygon", r -> {
            JsonObject g = found(Accounts.find(s.list("geo", "regions"), "uid", r.q("region__uid")));
            JsonArray b = g.getAsJsonArray("bbox");
            double x1 = b.get(0).getAsDouble(), y1 = b.get(1).getAsDouble(), x2 = b.get(2).getAsDouble(), y2 = b.get(3).getAsDouble();
            double[][] ring = {{x1, y1}, {x2, y1}, {x2, y2}, {x1, y2}, {x1, y1}};
            return Map.of("coordinates", List.of((Object) ring));
        });
    }

    // ---- prosecutor's offices ----

    static JsonObject office(StubServer s, JsonObject o) {
        JsonObject c = copy(o, OFFICE);
        c.add("region", region(s, str(o, "region_uid")));
        return c;
    }

    private static void officeRoutes(StubServer s) {
        // With search or region__uid: a page of offices; with neither: the groups, as
        // ProsecutorsResponse holds them: the fixed offices first, then the regions that have
        // offices ({title, uid}; the app lists a picked row's offices by region__uid).
        s.api("GET", "department/service", r -> {
            List<JsonObject> all = s.list("offices", "offices");
            if (r.q("search") == null && r.q("region__uid") == null) {
                List<JsonObject> fixed = all.stream().filter(o -> o.has("static")).map(o -> office(s, o)).toList();
                List<JsonObject> regions = s.list("geo", "regions").stream()
                    .filter(g -> all.stream().anyMatch(o -> !o.has("static") && str(g, "uid").equals(str(o, "region_uid"))))
                    .map(g -> copy(g, "title", "uid")).toList();
                return List.of(Map.of("title", str(fixed.get(0), "title"), "isStatic", true, "services", fixed),
                    Map.of("title", "Прокуратуры субъектов Российской Федерации", "isStatic", false, "services", regions));
            }
            return s.page(r, all.stream()
                .filter(o -> r.q("region__uid") == null || r.q("region__uid").equals(str(o, "region_uid")))
                .filter(o -> matches(r.q("search"), str(o, "title"), str(o, "address"), str(region(s, str(o, "region_uid")), "title")))
                .map(o -> office(s, o)).toList(), 20);
        });
        s.api("GET", "department/service/default_service", r ->
            office(s, s.list("offices", "offices").stream().filter(o -> o.has("default")).findFirst().orElseThrow()));
        s.api("GET", "department/service/(\\d+)", r -> office(s, found(Accounts.find(s.list("offices", "offices"), "id", r.g(1)))));
        // Offices inside the bounds; below zoom 9 the offices of one grid cell (360/2^zoom degrees)
        // come as one point with their count in services_count.
        s.api("GET", "department/service-gis", r -> {
            Double lngMax = dbl(r, "longitude__lte"), lngMin = dbl(r, "longitude__gte"), latMax = dbl(r, "latitude__lte"), latMin = dbl(r, "latitude__gte");
            int zoom = r.qi("zoom", 10);
            double cell = zoom >= 9 ? 0 : 360 / Math.pow(2, zoom);
            Map<String, List<JsonObject>> cells = new LinkedHashMap<>();
            for (JsonObject o : s.list("offices", "offices")) {
                double lat = o.get("latitude").getAsDouble(), lng = o.get("longitude").getAsDouble();
                if (lngMax != null && lng > lngMax || lngMin != null && lng < lngMin || latMax != null && lat > latMax || latMin != null && lat < latMin) continue;
                String key = cell == 0 ? str(o, "id") : Math.floor(lat / cell) + ":" + Math.floor(lng / cell);
                cells.computeIfAbsent(key, k -> new ArrayList<>()).add(o);
            }
            List<Map<String, Object>> features = new ArrayList<>();
            for (List<JsonObject> in : cells.values()) {
                double lat = in.stream().mapToDouble(o -> o.get("latitude").getAsDouble()).average().orElse(0);
                double lng = in.stream().mapToDouble(o -> o.get("longitude").getAsDouble()).average().orElse(0);
                String title = in.size() == 1 ? str(in.get(0), "title") : "Прокуратур: " + in.size();
                features.add(Map.of("id", in.get(0).get("id").getAsLong(), "geometry", List.of(lng, lat), "properties", Map.of("title", title, "services_count", in.size())));
            }
            return Map.of("type", "FeatureCollection", "features", features);
        });
    }

    private static Double dbl(Req r, String k) {
        try { return r.q(k) == null ? null : Double.valueOf(r.q(k)); } catch (NumberFormatException e) { throw bad(k, "Введите число."); }
    }

    // ---- appeals ----

    private static void appealRoutes(StubServer s) {
        JsonObject appeal = s.data.get("appeal");
        s.api("GET", "department/department", r -> s.page(r, s.list("appeal", "departments"), 100));
        s.api("GET", "department/appeal_service", r -> s.page(r, s.list("offices", "offices").stream().map(o -> copy(o, "code", "title", "uid")).toList(), 150));
        s.api("GET", "department/appeal_service_category", r -> appeal.get("service_categories"));
        // Offices of a category; with region__uid (the uid of a picked office) the offices under it.
        s.api("GET", "department/service_category/([A-Z_]+)", r -> {
            if (Accounts.find(s.list("appeal", "service_categories"), "key", r.g(1)) == null) throw notFound();
            String parent = r.q("region__uid");
            return s.list("offices", "offices").stream()
                .filter(o -> r.g(1).equals(str(o, "category")) && Objects.equals(parent, str(o, "parent")))
                .map(o -> copy(o, "title", "uid")).toList();
        });
        s.api("GET", "appeal/appeal_general_choices", r -> appeal.get("choices"));
        s.api("GET", "appeal/appeal_regions", r -> Map.of("results", s.list("geo", "regions").stream().map(g -> {
            JsonObject o = copy(g, "title");
            o.addProperty("uuid", str(g, "uid"));
            o.addProperty("has_children", g.has("children"));
            return o;
        }).toList()));
        s.api("GET", "appeal/appeal_regions/([^/]+)/children", r -> {
            JsonObject g = found(Accounts.find(s.list("geo", "regions"), "uid", r.g(1)));
            return Map.of("results", g.has("children") ? g.get("children") : new JsonArray());
        });
        s.api("GET", "appeal/appeal_rf_subjects", r -> s.list("geo", "regions").stream().map(g -> Map.of("value", str(g, "uid"), "label", str(g, "title"))).toList());

        s.api("POST", "appeal/appeal_general", r -> submit(s, r, "general", multipartData(r), "appeal_text", "author_email"));
        s.api("POST", "appeal/appeal_direct_line", r -> {
            JsonObject d = multipartData(r);
            String ogrn = Objects.toString(str(d, "ogrn"), "");
            if (!ogrn.matches("\\d{13}|\\d{15}")) throw bad("ogrn", "ОГРН должен содержать 13 или 15 цифр.");
            return submit(s, r, "direct_line", d, "appeal_text", "author_email", "company_name");
        });
        s.api("POST", "appeal/appeal_svo", r -> submit(s, r, "svo", multipartData(r), "appeal_text", "author_email"));
        s.api("POST", "appeal/appeal_extremism", r -> submit(s, r, "extremism", r.json(), "website_url", "author_email"));
    }

    private static JsonObject multipartData(Req r) {
        Part p = r.part("data");
        if (p == null) throw bad("data", "Обязательное поле.");
        return com.google.gson.JsonParser.parseString(p.text()).getAsJsonObject();
    }

    /** Checks the required fields, keeps the appeal (for the signed-in user, if any) with its files and answers the appeal's data. */
    private static Object submit(StubServer s, Req r, String kind, JsonObject d, String... required) throws Exception {
        Accounts.User u = s.accounts.user(r, false);
        for (String k : required) if (str(d, k) == null || str(d, k).isBlank()) throw bad(k, "Обязательное поле.");
        if (!str(d, "author_email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("author_email", "Введите правильный адрес электронной почты.");
        JsonObject a = new JsonObject();
        a.addProperty("id", UUID.randomUUID().toString());
        a.addProperty("kind", kind);
        a.addProperty("status", "received");
        a.addProperty("created_at", java.time.LocalDateTime.now().withNano(0).toString());
        a.add("data", d);
        JsonArray files = new JsonArray();
        if (Objects.toString(r.header("content-type"), "").startsWith("multipart/"))
            for (Part p : r.parts()) if (p.name().equals("files") && p.filename() != null && p.data().length > 0) {
                JsonObject f = new JsonObject();
                f.addProperty("name", p.filename());
                f.addProperty("size", p.data().length);
                f.addProperty("key", s.saveUpload(p));
                files.add(f);
            }
        a.add("files", files);
        if (u != null) u.appeals.add(a);
        s.log("appeals.log", (u == null ? "anonymous" : u.email) + " " + StubServer.GSON.toJson(a));
        return Resp.json(201, d);
    }

    // ---- documents ----

    static List<JsonObject> allDocuments(StubServer s) {
        List<JsonObject> all = new ArrayList<>(s.list("documents", "documents"));
        all.addAll(s.list("documents", "ai_samples"));
        return all;
    }

    static String documentType(StubServer s, JsonObject doc) {
        return doc.has("type_id") ? str(s.data.get("documents").getAsJsonObject("types"), str(doc, "type_id")) : str(doc, "type");
    }

    private static JsonObject documentItem(StubServer s, JsonObject d) {
        JsonObject o = copy(d, "pk", "published_at", "title", "file");
        o.addProperty("type", documentType(s, d));
        return o;
    }

    private static void documentRoutes(StubServer s) {
        // type: a type id, "sample" (the samples' type) or "0"/absent (any); exclude_type, q and the
        // start_date..end_date range of published_at narrow it.
        s.api("GET", "document/document", r -> {
            String type = "sample".equals(r.q("type")) ? "69565971" : "0".equals(r.q("type")) ? null : r.q("type");
            Predicate<JsonObject> p = d -> (type == null || type.equals(str(d, "type_id"))) && !Objects.equals(r.q("exclude_type"), str(d, "type_id"))
                && matches(r.q("q"), str(d, "title")) && inRange(str(d, "published_at"), r.q("start_date"), r.q("end_date"));
            return s.page(r, s.list("documents", "documents").stream().filter(p)
                .sorted(Comparator.comparing((JsonObject d) -> str(d, "published_at")).reversed()).map(d -> documentItem(s, d)).toList(), 20);
        });
        s.api("GET", "document/document/(\\d+)", r -> copy(found(Accounts.find(s.list("documents", "documents"), "pk", r.g(1))), "file", "title"));
        s.api("GET", "document/document_sample_ai", r -> s.page(r, s.list("documents", "ai_samples").stream().map(d -> documentItem(s, d)).toList(), 20));
        s.api("GET", "document/document_sample_ai/(\\d+)", r -> copy(found(Accounts.find(s.list("documents", "ai_samples"), "pk", r.g(1))), "file", "title"));
    }

    // ---- quiz ----

    private static void quizRoutes(StubServer s) {
        JsonObject quiz = s.data.get("quiz");
        s.api("GET", "quiz", r -> {
            List<JsonObject> qs = new ArrayList<>(s.list("quiz", "questions"));
            Collections.shuffle(qs);
            JsonObject o = quiz.getAsJsonObject("quiz").deepCopy();
            JsonArray picked = new JsonArray();
            qs.stream().limit(quiz.get("questions_per_quiz").getAsInt()).forEach(picked::add);
            o.add("random_questions", picked);
            return o;
        });
        // one point per correct answer; a signed-in user's points add up in the ratings
        s.api("POST", "quiz/score", r -> {
            Accounts.User u = s.accounts.user(r, false);
            JsonArray answers = r.json().has("questions") ? r.json().getAsJsonArray("questions") : new JsonArray();
            int correct = 0;
            for (JsonElement e : answers) {
                JsonObject q = Accounts.find(s.list("quiz", "questions"), "pk", str(e.getAsJsonObject(), "pk"));
                if (q == null) throw bad("questions", "Вопрос не найден: " + str(e.getAsJsonObject(), "pk"));
                for (JsonElement a : q.getAsJsonArray("answers"))
                    if (Objects.equals(str(a.getAsJsonObject(), "pk"), str(e.getAsJsonObject(), "chosen_answer")) && a.getAsJsonObject().get("is_correct").getAsBoolean()) correct++;
            }
            if (u != null) u.quizScore += correct;
            return Map.of("result", correct);
        });
        s.api("GET", "quiz/ratings", r -> s.accounts.ratings(s.accounts.user(r, true)));
    }

    // ---- ERP inspections (the app's ServicesApi) ----

    private static void inspectionRoutes(StubServer s) {
        s.api("GET", "erp/filters", r -> Map.of("list", s.data.get("inspections").get("filters")));
        // orderBy is "take,page". supervisionCode carries the organisation name and agreed the
        // subject type, as the app's search screens fill them.
        s.api("GET", "erp/inspections/find", r -> {
            String[] order = Objects.toString(r.q("orderBy"), "10,1").split(",");
            int take, page;
            try { take = Math.max(1, Integer.parseInt(order[0].trim())); page = Math.max(1, Integer.parseInt(order[1].trim())); }
            catch (RuntimeException e) { throw bad("orderBy", "Ожидается \"take,page\"."); }
            List<String> applied = new ArrayList<>();
            r.query.forEach((k, v) -> { if (!k.equals("orderBy") && !v.isBlank()) applied.add(k); });
            List<JsonObject> found = s.list("inspections", "inspections").stream().filter(i -> {
                LocalDate start = date(str(i, "startDate"));
                return eq(r.q("inn"), str(i, "inn")) && eq(r.q("ogrn"), str(i, "ogrn")) && eq(r.q("agreed"), str(i, "subjectType"))
                    && eq(r.q("year"), String.valueOf(start.getYear())) && eq(r.q("startMonth"), String.valueOf(start.getMonthValue()))
                    && matches(r.q("faceName"), str(i, "faceName")) && matches(r.q("supervisionCode"), str(i, "faceName"))
                    && matches(r.q("frguOrgName"), str(i, "frguOrgName")) && matches(r.q("prosecutorName"), str(i, "prosecName"))
                    && matches(r.q("knmType"), str(i, "knmType")) && matches(r.q("supervisionName"), str(i, "supervisionName"))
                    && matches(r.q("status"), str(i, "status")) && inRange(str(i, "startDate"), r.q("startDate"), r.q("endDate"));
            }).toList();
            JsonArray list = new JsonArray();
            found.stream().skip((long) (page - 1) * take).limit(take).forEach(i -> {
                JsonObject o = copy(i, "id", "number", "faceName", "inn", "ogrn", "federalLaw", "inspectionTarget", "frguOrgName", "prosecName");
                o.addProperty("startMonth", date(str(i, "startDate")).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
                list.add(o);
            });
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("filter", applied);
            out.put("list", list);
            out.put("offset", (page - 1) * take);
            out.put("order", r.q("orderBy"));
            out.put("page", page);
            out.put("pageCount", (found.size() + take - 1) / take);
            out.put("totalCount", found.size());
            return out;
        });
    }

    private static boolean eq(String want, String have) { return want == null || want.equalsIgnoreCase(have); }
}
