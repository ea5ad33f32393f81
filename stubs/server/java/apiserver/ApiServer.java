package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * REPLACEMENT (stubs/server) of the company's API server, which cannot be had here. It listens on
 * this machine (loopback) and answers the app's calls (EndPointInterface) from in-memory state
 * seeded from api-server-seed.json beside it: each call names a user and session, which must match
 * a seeded login, and is answered from that user's data. Bids placed and notifications read
 * change the state for the calls after them.
 */
public class ApiServer {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    private static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm:ss", Locale.US);

    private final MockWebServer server = new MockWebServer();
    private final JsonObject state;
    private int nextTid = 1;

    public ApiServer() {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        state = new Gson().fromJson(new InputStreamReader(
                ApiServer.class.getResourceAsStream("/api-server-seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        // seeded dates are given in days before today
        for (JsonElement bid : state.getAsJsonArray("bids")) {
            JsonObject b = bid.getAsJsonObject();
            if (b.has("declaredDaysAgo")) {
                b.addProperty("declaredAt", LocalDate.now().minusDays(b.get("declaredDaysAgo").getAsInt()).atTime(18, 0).format(DAY_TIME));
            }
        }
        for (JsonElement user : state.getAsJsonArray("users")) {
            for (JsonElement placed : user.getAsJsonObject().getAsJsonArray("placedBids")) {
                JsonObject p = placed.getAsJsonObject();
                p.addProperty("tid", nextTid++);
                p.addProperty("bidTime", LocalDate.now().minusDays(p.get("bidDaysAgo").getAsInt()).atTime(10, 0).format(DAY_TIME));
            }
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Starts listening on a free loopback port; the app's base URL is then url(). */
    public ApiServer start() throws IOException {
        server.start();
        return this;
    }

    public String url() {
        return server.url("/").toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The seeded user with this id (its login, onboarding, notifications, placed bids). */
    public JsonObject user(String userID) {
        for (JsonElement user : state.getAsJsonArray("users")) {
            if (user.getAsJsonObject().getAsJsonObject("login").get("userID").getAsString().equals(userID)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /** The server-wide data: "operators", "bids", "banners", "news", "walletTypes". */
    public JsonObject state() {
        return state;
    }

    /** The LoginResponse JSON that signing in as this user would give the app. */
    public String loginJson(String userID) {
        JsonObject login = ok("Login successful");
        login.add("data", user(userID).getAsJsonObject("login"));
        return login.toString();
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        JsonObject req = new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
        JsonObject user = signedIn(req);
        JsonObject answer;
        if (user == null) {
            answer = failed("Session expired, please login again");
        } else {
            answer = answer(request.getPath().replaceFirst("^/App/", ""), req, user);
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString());
    }

    private JsonObject signedIn(JsonObject req) {
        JsonObject user = req.has("userID") ? user(req.get("userID").getAsString()) : null;
        if (user == null) {
            return null;
        }
        JsonObject login = user.getAsJsonObject("login");
        boolean same = login.get("sessionID").getAsString().equals(text(req, "sessionID"))
                && login.get("session").getAsString().equals(text(req, "session"));
        return same ? user : null;
    }

    private JsonObject answer(String call, JsonObject req, JsonObject user) {
        JsonObject answer = ok("");
        switch (call) {
            case "GetAppBanner":
                answer.add("banners", state.get("banners"));
                return answer;
            case "GetNews":
                JsonObject news = new JsonObject();
                news.add("newsDetail", state.get("news"));
                answer.add("newsContent", news);
                return answer;
            case "GetOpTypes":
                JsonObject opTypes = new JsonObject();
                opTypes.add("assignedOpTypes", state.getAsJsonObject("opTypesByRole").get(user.getAsJsonObject("login").get("roleID").getAsString()));
                answer.add("data", opTypes);
                return answer;
            case "GetNotifications":
                answer.add("notifications", user.get("notifications"));
                return answer;
            case "MarkNotificationsRead":
                return markRead(user);
            case "GetBalance":
                answer.add("balance", user.get("balance"));
                return answer;
            case "GetNumberList":
                JsonObject numberList = new JsonObject();
                numberList.add("operators", state.get("operators"));
                answer.add("data", numberList);
                return answer;
            case "GetWalletType":
                answer.add("walletTypes", state.get("walletTypes"));
                return answer;
            case "CallOnboarding":
                return onboarding(req, user);
            case "OpenBid":
                JsonArray open = new JsonArray();
                for (JsonElement bid : state.getAsJsonArray("bids")) {
                    if (isOpen(bid.getAsJsonObject()) && bid.getAsJsonObject().get("serviceType").getAsString().equals(text(req, "opTypeID"))) {
                        open.add(bid);
                    }
                }
                answer.add("openBids", open);
                return answer;
            case "DoBid":
                return doBid(req, user);
            case "GetBiddingReport":
                return biddingReport(req, user);
            case "BiddingResultDeclaredReport":
                return resultDeclaredReport(req);
            default:
                return failed("Unknown call " + call);
        }
    }

    private JsonObject markRead(JsonObject user) {
        JsonArray marked = new JsonArray();
        for (JsonElement notification : user.getAsJsonArray("notifications")) {
            if (!notification.getAsJsonObject().get("isSeen").getAsBoolean()) {
                notification.getAsJsonObject().addProperty("isSeen", true);
                marked.add(notification);
            }
        }
        JsonObject answer = ok(marked.size() + " notification(s) marked read");
        answer.add("notifications", marked);
        return answer;
    }

    /** Onboards for the service (op type) of the operator the request names, from the user's seed data. */
    private JsonObject onboarding(JsonObject req, JsonObject user) {
        JsonObject operator = find(state.getAsJsonArray("operators"), "oid", text(req, "oid"));
        if (operator == null) {
            return failed("Operator not found");
        }
        JsonObject data = user.getAsJsonObject("onboarding").getAsJsonObject(operator.get("opType").getAsString());
        if (data == null) {
            return failed("Onboarding is not available for this service");
        }
        JsonObject answer = ok("Onboarding successful");
        for (String key : data.keySet()) {
            answer.add(key, data.get(key));
        }
        return answer;
    }

    private JsonObject doBid(JsonObject req, JsonObject user) {
        JsonObject bid = find(state.getAsJsonArray("bids"), "bidId", text(req, "bidID"));
        if (bid == null) {
            return failed("Bid not found");
        }
        if (!isOpen(bid)) {
            return failed("Bidding is closed for " + bid.get("bidProvider").getAsString());
        }
        int number = req.get("bidNumber").getAsInt();
        int min = bid.get("minBidValue").getAsInt(), max = bid.get("maxBidValue").getAsInt();
        if (number < min || number > max) {
            return failed("Bid number must be between " + min + " and " + max);
        }
        JsonObject placed = new JsonObject();
        placed.addProperty("tid", nextTid++);
        placed.addProperty("bidId", bid.get("bidId").getAsInt());
        placed.addProperty("bidNumber", number);
        placed.add("bidAmount", req.get("bidAmount"));
        placed.add("customerName", req.get("customerName"));
        placed.add("customerMobile", req.get("customerMobile"));
        placed.addProperty("bidTime", LocalDateTime.now().format(DAY_TIME));
        user.getAsJsonArray("placedBids").add(placed);
        return ok("Bid placed, TID " + placed.get("tid").getAsInt());
    }

    /** The user's placed bids in the range, with their bid's details, newest first (none: an empty list, as for the results). */
    private JsonObject biddingReport(JsonObject req, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        int criteria = req.has("criteria") ? req.get("criteria").getAsInt() : 0;
        String criteriaText = text(req, "criteriaText").trim();
        for (JsonElement element : user.getAsJsonArray("placedBids")) {
            JsonObject placed = element.getAsJsonObject();
            JsonObject row = find(state.getAsJsonArray("bids"), "bidId", placed.get("bidId").getAsString()).deepCopy();
            for (String key : placed.keySet()) {
                row.add(key, placed.get(key));
            }
            if ((criteria == 2 && !criteriaText.equals(row.get("bidNumber").getAsString()))
                    || (criteria == 14 && !criteriaText.equals(row.get("customerMobile").getAsString()))) {
                continue;
            }
            if (inRange(req, row, "bidTime")) {
                rows.add(0, row);
            }
        }
        return withRows(ok(""), "getBiddingReport", rows, req);
    }

    private JsonObject resultDeclaredReport(JsonObject req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement bid : state.getAsJsonArray("bids")) {
            JsonObject b = bid.getAsJsonObject();
            if (b.get("isResultDeclared").getAsBoolean() && inRange(req, b, "declaredAt")) {
                rows.add(b);
            }
        }
        JsonObject report = withRows(new JsonObject(), "bidSettingDetails", rows, req);
        report.addProperty("isAdmin", false);
        JsonObject answer = ok("");
        answer.add("biddingResultDeclaredReport", report);
        return answer;
    }

    /** Whether row's day (field dateKey) is in the request's range and it is of the request's op type and operator (oid 0: any). */
    private boolean inRange(JsonObject req, JsonObject row, String dateKey) {
        LocalDate day = LocalDate.parse(row.get(dateKey).getAsString(), DAY_TIME);
        int opType = req.get("opTypeID").getAsInt(), oid = req.get("oid").getAsInt();
        return !day.isBefore(LocalDate.parse(text(req, "fromDate"), DAY))
                && !day.isAfter(LocalDate.parse(text(req, "toDate"), DAY))
                && (opType == 0 || row.get("serviceType").getAsInt() == opType)
                && (oid == 0 || row.get("opId").getAsInt() == oid);
    }

    /** Puts at most the request's topRows of rows into target under key. */
    private JsonObject withRows(JsonObject target, String key, List<JsonObject> rows, JsonObject req) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows.subList(0, Math.min(rows.size(), req.get("topRows").getAsInt()))) {
            array.add(row);
        }
        target.add(key, array);
        return target;
    }

    private static boolean isOpen(JsonObject bid) {
        return bid.get("isActive").getAsBoolean() && !bid.get("isExpired").getAsBoolean()
                && !bid.get("isResultDeclared").getAsBoolean();
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject req, String key) {
        return req.has(key) && !req.get(key).isJsonNull() ? req.get(key).getAsString() : "";
    }

    private static JsonObject ok(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statuscode", 1);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static JsonObject failed(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statuscode", -1);
        answer.addProperty("msg", msg);
        return answer;
    }
}
