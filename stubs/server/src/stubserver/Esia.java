// Stands in for ESIA (the Gosuslugi sign-in service) and the backend's ESIA endpoints: a sign-in
// page at /ru/gprf/auth/esia/ where a test person from data/esia.json (or one typed in) signs in and
// is redirected to genproc://esia?code=..&state=..; finish-mobile.php turns the code into the
// person's data and an ESIA token; 5a74/auth/esia/exchange turns that token into the app's tokens.
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.*;

import static stubserver.StubServer.*;

final class Esia {
    private record Grant(JsonObject person, String state) {}

    static void routes(StubServer s) {
        Map<String, Grant> codes = new HashMap<>();
        Map<String, JsonObject> esiaTokens = new HashMap<>();
        List<JsonObject> persons = s.list("esia", "persons");

        s.api("GET", "config/config/get_auth_info_esia", r -> s.data.get("esia").get("auth_info"));
        s.api("GET", "esia/login", r -> Map.of("login_url", s.base + "/ru/gprf/auth/esia/"));
        s.api("GET", "esia/user_info", r -> {
            Grant g = codes.get(Objects.toString(r.q("code"), ""));
            if (g == null || !g.state.equals(r.q("state"))) throw new HttpError(400, Map.of("detail", "Неверный код авторизации."));
            return copy(g.person, "name", "surname", "patronymic", "email");
        });

        s.on("GET", "/ru/gprf/auth/esia", r -> {
            String state = r.q("state") != null ? r.q("state") : Accounts.random(8);
            JsonObject person = null;
            // Signs in whichever test person the query picks by index, or one built from the
            // surname, name, patronymic and e-mail typed into the query, with no password or other
            // check. The real Gosuslugi sign-in authenticates the user before it redirects back
            // with a code.
            if (r.q("person") != null) person = persons.get(Math.floorMod(r.qi("person", 0), persons.size()));
            else if (r.q("email") != null && r.q("surname") != null && r.q("name") != null) {
                person = new JsonObject();
                for (String k : List.of("surname", "name", "patronymic", "email")) person.addProperty(k, Objects.toString(r.q(k), ""));
            }
            if (person != null) {
                String code = Accounts.random(12);
                codes.put(code, new Grant(person, state));
                return Resp.redirect("genproc://esia?code=" + code + "&state=" + state);
            }
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html lang=\"ru\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Вход через Госуслуги</title></head><body><h1>Вход через Госуслуги</h1><p>Тестовый вход стенда: выберите пользователя.</p>"
                + "<form method=\"get\"><input type=\"hidden\" name=\"state\" value=\"" + state + "\">");
            for (int i = 0; i < persons.size(); i++) {
                JsonObject p = persons.get(i);
                html.append("<p><label><input type=\"radio\" name=\"person\" value=\"").append(i).append(i == 0 ? "\" checked> " : "\"> ")
                    .append(str(p, "surname")).append(' ').append(str(p, "name")).append(' ').append(str(p, "patronymic"))
                    .append(" (").append(str(p, "email")).append(")</label></p>");
            }
            html.append("<button type=\"submit\">Войти</button></form></body></html>");
            return new Resp(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8), Map.of());
        });

        s.on("POST", "/esia/finish-mobile\\.php", r -> {
            Grant g = codes.remove(Objects.toString(r.field("code"), ""));
            if (g == null || !g.state.equals(r.field("state"))) throw new HttpError(400, Map.of("error", "Неверный или использованный код авторизации."));
            JsonObject out = copy(g.person, "email", "name", "surname", "patronymic");
            String token = Accounts.random(20);
            esiaTokens.put(token, g.person);
            out.addProperty("token", token);
            return out;
        });

        s.on("POST", "/5a74/auth/esia/exchange", r -> {
            JsonObject p = esiaTokens.remove(Objects.toString(r.field("token"), ""));
            if (p == null || !str(p, "email").equalsIgnoreCase(r.field("email"))) throw new HttpError(400, Map.of("detail", "Токен ЕСИА недействителен."));
            return s.accounts.issue(s.accounts.esiaUser(str(p, "email"), str(p, "name"), str(p, "surname"), str(p, "patronymic")));
        });
    }
}
