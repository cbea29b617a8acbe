// Stands in for the backend's user service (dalralia_user/*, user/favorite_doc/*): user sessions,
// e-mail codes (the "mail" is written to the server's output and target/stub-server/mail.log),
// registration, log-in with access and refresh tokens, e-mail and password changes, log-out and
// favourites, all kept in memory for as long as the server runs.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.*;

import static stubserver.StubServer.*;

final class Accounts {
    static final class User {
        String email, password, name = "", surname = "", patronymic = "", pendingEmail, pendingCode;
        boolean esia;
        int quizScore;
        final List<JsonObject> favorites = new ArrayList<>(), appeals = new ArrayList<>();
    }
    record Token(User user, long expires, String pair) {}
    static final class Session { String email, code; boolean confirmed; }

    private static final SecureRandom RND = new SecureRandom();
    private final StubServer s;
    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Token> access = new HashMap<>(), refresh = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> restoreCodes = new HashMap<>(), lastCodes = new HashMap<>();
    /** Access-token lifetime; -Dstubserver.accessTtlSeconds=N shortens it (e.g. to see 401 and refresh). */
    private final long accessTtl = Long.getLong("stubserver.accessTtlSeconds", 3600) * 1000, refreshTtl = 30L * 24 * 3600 * 1000;
    private int favoritePk;

    Accounts(StubServer s) { this.s = s; }

    static String random(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static HttpError unauthorized(String msg) { return new HttpError(401, Map.of("detail", msg)); }

    /** The user of the request's "Authorization: Bearer" token: 401 when the token is wrong or expired, or absent and required. */
    User user(Req r, boolean required) {
        String h = r.header("authorization");
        if (h == null || h.isBlank()) {
            if (required) throw unauthorized("Учётные данные не были предоставлены.");
            return null;
        }
        String t = h.replaceFirst("^Bearer\\s+", "").trim();
        Token tok = access.get(t);
        if (tok == null || tok.expires < System.currentTimeMillis()) {
            access.remove(t);
            throw unauthorized("Токен недействителен или просрочен.");
        }
        return tok.user;
    }

    JsonObject issue(User u) {
        String pair = random(4), a = random(24), rf = random(24);
        long now = System.currentTimeMillis();
        access.put(a, new Token(u, now + accessTtl, pair));
        refresh.put(rf, new Token(u, now + refreshTtl, pair));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", a);
        o.addProperty("refresh_token", rf);
        return o;
    }

    /** The user signed in through ESIA, created on first sign-in. */
    User esiaUser(String email, String name, String surname, String patronymic) {
        User u = users.computeIfAbsent(email.toLowerCase(Locale.ROOT), k -> { User n = new User(); n.email = email; return n; });
        u.esia = true; u.name = name; u.surname = surname; u.patronymic = patronymic;
        return u;
    }

    String lastCode(String email) { return lastCodes.get(email.toLowerCase(Locale.ROOT)); }

    private String mail(String email, String subject) {
        String code = String.valueOf(1000 + RND.nextInt(9000));
        lastCodes.put(email.toLowerCase(Locale.ROOT), code);
        String line = "to=" + email + " subject=\"" + subject + "\" code=" + code;
        System.out.println("[stub-server mail] " + line);
        s.log("mail.log", line);
        return code;
    }

    private static String email(Req r, String field) {
        String e = r.field(field);
        if (e == null || !e.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad(field, "Введите правильный адрес электронной почты.");
        return e.trim();
    }

    private static void checkPassword(String field, String p) {
        if (p == null || p.length() < 8) throw bad(field, "Пароль должен содержать не менее 8 символов.");
    }

    private Session session(Req r) {
        Session ss = sessions.get(Objects.toString(r.header("user-session-token"), ""));
        if (ss == null) throw new HttpError(400, Map.of("detail", "Сессия пользователя не найдена."));
        return ss;
    }

    private User byEmail(String email) { return email == null ? null : users.get(email.trim().toLowerCase(Locale.ROOT)); }

    void routes() {
        s.api("POST", "dalralia_user/user_session/create_user_session", r -> {
            String t = random(16);
            sessions.put(t, new Session());
            return Map.of("session_user", Map.of("token_number", t));
        });
        // With a signed-in user the code confirms a new e-mail for that user; otherwise it confirms
        // the e-mail of the user session being registered.
        s.api("POST", "dalralia_user/confirm_email/send_code", r -> {
            User u = user(r, false);
            String email = email(r, "email");
            User other = byEmail(email);
            if (other != null && other != u) throw bad("email", "Пользователь с таким e-mail уже зарегистрирован.");
            if (u != null) {
                u.pendingEmail = email;
                u.pendingCode = mail(email, "Подтверждение нового e-mail");
            } else {
                Session ss = session(r);
                ss.email = email; ss.confirmed = false;
                ss.code = mail(email, "Код подтверждения регистрации");
            }
            return Map.of("detail", "Код отправлен на " + email);
        });
        s.api("POST", "dalralia_user/confirm_email/check_code", r -> {
            User u = user(r, false);
            String code = Objects.toString(r.field("email_confirmation_code"), "").trim();
            if (u != null) {
                if (u.pendingCode == null || !u.pendingCode.equals(code)) throw bad("email_confirmation_code", "Неверный код подтверждения.");
                users.remove(u.email.toLowerCase(Locale.ROOT));
                u.email = u.pendingEmail; u.pendingEmail = null; u.pendingCode = null;
                users.put(u.email.toLowerCase(Locale.ROOT), u);
                return Map.of("email", u.email);
            }
            Session ss = session(r);
            if (ss.code == null || !ss.code.equals(code)) throw bad("email_confirmation_code", "Неверный код подтверждения.");
            ss.confirmed = true;
            return Map.of("email", ss.email);
        });
        s.api("POST", "dalralia_user/register", r -> {
            Session ss = session(r);
            String email = email(r, "email"), p = r.field("password");
            if (!ss.confirmed || !email.equalsIgnoreCase(ss.email)) throw bad("email", "E-mail не подтверждён.");
            if (byEmail(email) != null) throw bad("email", "Пользователь с таким e-mail уже зарегистрирован.");
            checkPassword("password", p);
            if (!p.equals(r.field("password_2"))) throw bad("password_2", "Пароли не совпадают.");
            if (!"true".equals(r.field("isAcceptedPrivacyPolicy"))) throw bad("isAcceptedPrivacyPolicy", "Необходимо согласие с политикой конфиденциальности.");
            User u = new User();
            u.email = email; u.password = p;
            users.put(email.toLowerCase(Locale.ROOT), u);
            sessions.remove(r.header("user-session-token"));
            return Resp.json(201, Map.of("email", email));
        });
        s.api("POST", "dalralia_user/login", r -> {
            String login = r.field("username") != null ? r.field("username") : r.field("email");
            User u = byEmail(login);
            if (u == null || u.password == null || !u.password.equals(r.field("password"))) throw new HttpError(400, Map.of("detail", "Неверный e-mail или пароль."));
            return issue(u);
        });
        s.api("POST", "dalralia_user/refresh", r -> {
            Token t = refresh.remove(Objects.toString(r.field("refresh_token"), ""));
            if (t == null || t.expires < System.currentTimeMillis()) throw unauthorized("Токен обновления недействителен или просрочен.");
            return issue(t.user);
        });
        s.api("POST", "dalralia_user/restore_password/send_code", r -> {
            String email = email(r, "username");
            if (byEmail(email) == null) throw bad("username", "Пользователь с таким e-mail не найден.");
            restoreCodes.put(email.toLowerCase(Locale.ROOT), mail(email, "Восстановление пароля"));
            return Map.of("detail", "Код отправлен на " + email);
        });
        s.api("POST", "dalralia_user/restore_password/check_code", r -> {
            restoreUser(r);
            return Map.of("detail", "Код подтверждён.");
        });
        s.api("POST", "dalralia_user/restore_password/set_password", r -> {
            User u = restoreUser(r);
            String p = r.field("new_password");
            checkPassword("new_password", p);
            u.password = p;
            restoreCodes.remove(u.email.toLowerCase(Locale.ROOT));
            revokeAll(u);
            return Map.of("detail", "Пароль изменён.");
        });
        s.api("POST", "dalralia_user/logout", r -> {
            User u = user(r, true);
            Token t = access.get(r.header("authorization").replaceFirst("^Bearer\\s+", "").trim());
            access.values().removeIf(a -> a.pair.equals(t.pair));
            refresh.values().removeIf(a -> a.pair.equals(t.pair));
            return Map.of("detail", "Выход выполнен: " + u.email);
        });
        s.api("POST", "dalralia_user/change_password", r -> {
            User u = user(r, true);
            if (u.password == null || !u.password.equals(r.field("password"))) throw bad("password", "Неверный текущий пароль.");
            checkPassword("new_password", r.field("new_password"));
            u.password = r.field("new_password");
            return Map.of("detail", "Пароль изменён.");
        });

        s.api("GET", "user/favorite_doc", r -> {
            List<JsonObject> items = new ArrayList<>(user(r, true).favorites);
            Collections.reverse(items);
            return s.page(r, items, 20);
        });
        s.api("POST", "user/favorite_doc", r -> {
            User u = user(r, true);
            String type = r.field("type"), id = r.field("id");
            if (u.favorites.stream().anyMatch(f -> str(f, "type_docs").equals(type) && str(f, "file_pk").equals(id)))
                throw new HttpError(400, Map.of("detail", "Уже в избранном."));
            JsonObject f = new JsonObject();
            f.addProperty("pk", ++favoritePk);
            f.addProperty("type_docs", type);
            f.addProperty("file_pk", id);
            JsonObject src = "news".equals(type) ? find(s.list("news", "news"), "pk", id)
                : "document".equals(type) ? find(Content.allDocuments(s), "pk", id) : null;
            if (src == null) throw bad("id", "Материал не найден.");
            f.addProperty("title", str(src, "title"));
            f.addProperty("doc_created_at", Objects.requireNonNullElse(str(src, "news".equals(type) ? "pub_date" : "published_at"), "").replaceFirst("T.*", ""));
            f.addProperty("description", "news".equals(type) ? str(src, "content") : Objects.toString(Content.documentType(s, src), ""));
            u.favorites.add(f);
            return Resp.json(201, f);
        });
        s.api("DELETE", "user/favorite_doc/([^/]+)", r -> {
            if (!user(r, true).favorites.removeIf(f -> str(f, "pk").equals(r.g(1)))) throw notFound();
            return Map.of("detail", "Удалено из избранного.");
        });
    }

    static JsonObject find(List<JsonObject> items, String key, String value) {
        return items.stream().filter(o -> Objects.equals(str(o, key), value)).findFirst().orElse(null);
    }

    private User restoreUser(Req r) {
        User u = byEmail(r.field("username"));
        String code = u == null ? null : restoreCodes.get(u.email.toLowerCase(Locale.ROOT));
        if (code == null || !code.equals(Objects.toString(r.field("restore_password_confirm_code"), "").trim()))
            throw bad("restore_password_confirm_code", "Неверный код подтверждения.");
        return u;
    }

    private void revokeAll(User u) {
        access.values().removeIf(t -> t.user == u);
        refresh.values().removeIf(t -> t.user == u);
    }

    /** The users' quiz ratings: the seeded players of quiz.json and every user with a score, best first. */
    JsonArray ratings(User me) {
        List<Object[]> rows = new ArrayList<>();
        for (JsonElement e : s.data.get("quiz").getAsJsonArray("ratings")) rows.add(new Object[]{e.getAsJsonObject().get("score").getAsInt(), null});
        for (User u : users.values()) if (u.quizScore > 0) rows.add(new Object[]{u.quizScore, u});
        rows.sort((a, b) -> (int) b[0] - (int) a[0]);
        JsonArray out = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject o = new JsonObject();
            int score = (int) rows.get(i)[0];
            o.addProperty("level", 1 + score / 10);
            o.addProperty("rating_pos", i + 1);
            o.addProperty("score", score);
            o.addProperty("current_user", rows.get(i)[1] != null && rows.get(i)[1] == me);
            out.add(o);
        }
        return out;
    }
}
