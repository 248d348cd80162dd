// Replacement for the Belnoto Pay backend, which can't be had here: a small HTTP server on this machine
// that answers the app's 15 endpoints as the app sends and parses them (form POST in, JSON out) over
// the members, operators, plans, bills and history seeded in seed.json, keeping its state while it runs.
// Start: the README's start command brings it up with the app; alone, run its main().
package com.belnoto.backend;

import com.belnoto.pay.logic.MainAppClass;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class BackendServer {

    private static final int WALLET_ID = 1;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, JsonObject> pendingRequests = new HashMap<>();
    private int lastNumber = 100000;
    /** Every request received: the endpoint name under "endpoint", then the form fields. */
    public final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<>());

    public BackendServer(int port) throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** The port of the app's one base-URL setting. */
    public static int configuredPort() {
        return URI.create(MainAppClass.BaseUrl).getPort();
    }

    public static void main(String[] args) throws IOException {
        new BackendServer(configuredPort()).start();
        System.out.println("Belnoto Pay replacement backend on " + MainAppClass.BaseUrl);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Map<String, String> logged = new LinkedHashMap<>();
        logged.put("endpoint", endpoint);
        logged.putAll(form);
        received.add(logged);
        JsonElement answer;
        synchronized (this) {
            answer = answer(endpoint, form);
        }
        byte[] body = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private JsonElement answer(String endpoint, Map<String, String> p) {
        switch (endpoint) {
            case "LoginAPI": return login(p);
            case "CheckLoginIdAvailabilityAPI": return checkLoginId(p);
            case "UtilityOperatorLookupAPI": return operatorLookup(p);
            case "UtilityOperatorCodeAPI": return operators(p);
            case "UtilityOperatorCircleAPI": return reply("success", "", "operatorcircle", data.get("circles"));
            case "UtilityOperatorPlansAPI": return plans(p);
            case "UtilityFetchBillAPI": return fetchBill(p);
            default: break;
        }
        JsonObject member = sessionMember(p);
        if (member == null) {
            return endpoint.matches("WalletSummaryAPI|DashboardAPI|TransactionListAPI|RechargeAPI|VerifyTransactionAPI|"
                    + "FundTransferToMemberAPI2|MoneyTransferDirectAPI|NewBeneficiaryListAPI")
                    ? reply("error", "Session expired, please login again") : null;
        }
        switch (endpoint) {
            case "WalletSummaryAPI": return walletSummary(member);
            case "DashboardAPI": return dashboard(member);
            case "TransactionListAPI": return transactions(member, p);
            case "RechargeAPI": return recharge(member, p);
            case "VerifyTransactionAPI": return verifyTransaction(member, p);
            case "FundTransferToMemberAPI2": return walletTransfer(member, p);
            case "MoneyTransferDirectAPI": return bankTransfer(member, p);
            case "NewBeneficiaryListAPI": return beneficiaries(member);
            default: return null;
        }
    }

    // ---------- answers ----------

    private JsonObject login(Map<String, String> p) {
        JsonObject m = findMember(p.get("LoginId"));
        if (m == null || !str(m, "password").equals(p.get("Password"))) {
            return reply("error", "Invalid Member Id or Password");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, m);
        JsonObject r = reply("success", "Welcome " + str(m, "name"));
        r.add("memberid", m.get("memberid"));
        r.addProperty("token", token);
        r.addProperty("loginid", str(m, "loginid"));
        r.addProperty("membername", str(m, "name"));
        r.addProperty("membermobile", str(m, "mobile"));
        r.addProperty("memberemail", str(m, "email"));
        return r;
    }

    private JsonObject checkLoginId(Map<String, String> p) {
        JsonObject m = findMember(p.get("LoginId"));
        return m == null ? reply("error", "Member not found") : reply("success", str(m, "name"));
    }

    private JsonObject walletSummary(JsonObject m) {
        double balance = m.get("balance").getAsDouble();
        JsonObject wallet = new JsonObject();
        wallet.addProperty("walletid", WALLET_ID);
        wallet.addProperty("walletname", "Main Wallet");
        wallet.addProperty("walletbalance", balance);
        wallet.addProperty("walletbalanceUSD", round(balance / data.get("usdRate").getAsDouble()));
        wallet.addProperty("walletbalanceINR", balance);
        JsonArray wallets = new JsonArray();
        wallets.add(wallet);
        return reply("success", "", "WalletSummary", wallets);
    }

    private JsonObject dashboard(JsonObject m) {
        JsonObject r = reply("success", "");
        r.add("memberid", m.get("memberid"));
        r.addProperty("loginid", str(m, "loginid"));
        r.addProperty("membername", str(m, "name"));
        r.addProperty("memberemail", str(m, "email"));
        r.addProperty("membermobile", str(m, "mobile"));
        r.addProperty("pincode", str(m, "pincode"));
        r.addProperty("profilephoto", "");
        r.add("hasmypaypinpass", m.get("hasmypaypinpass"));
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("app").entrySet()) {
            r.add(e.getKey(), e.getValue());
        }
        r.add("partnerapps", new JsonArray());
        return r;
    }

    private JsonObject transactions(JsonObject m, Map<String, String> p) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("transactions")) {
            if (e.getAsJsonObject().get("memberid").equals(m.get("memberid"))) {
                mine.add(0, e.getAsJsonObject());
            }
        }
        int pageSize = data.get("pageSize").getAsInt();
        int page = Math.max(1, parseInt(p.get("PageIndex")));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(mine.size(), page * pageSize); i++) {
            JsonObject t = mine.get(i).deepCopy();
            t.addProperty("RecordId", mine.size() - i);
            t.addProperty("RowNo", i + 1);
            t.addProperty("TotalAmount", round(t.get("TransactionAmount").getAsDouble() + t.get("TransactionCharge").getAsDouble()));
            t.addProperty("RechargeMessage", "");
            list.add(t);
        }
        JsonObject r = reply("success", "");
        r.addProperty("TotalPageCount", (mine.size() + pageSize - 1) / pageSize);
        r.add("TransactionList", list);
        return r;
    }

    private JsonObject operatorLookup(Map<String, String> p) {
        String number = p.getOrDefault("MobileNumber", "");
        for (JsonElement e : data.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            if (number.length() == 10 && number.startsWith(str(s, "series"))) {
                JsonObject op = findOperator(str(s, "operatorcode"));
                JsonObject r = reply("success", "");
                r.addProperty("service", str(op, "operatorname"));
                r.addProperty("type", "");
                r.addProperty("code", str(op, "operatorcode"));
                r.addProperty("state", str(s, "state"));
                r.add("postpaid", s.get("postpaid"));
                return r;
            }
        }
        return reply("error", "Mobile Operator not found for this number");
    }

    private JsonObject operators(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("operators")) {
            if (str(e.getAsJsonObject(), "operatortype").equalsIgnoreCase(p.getOrDefault("OperatorType", ""))) {
                list.add(e);
            }
        }
        return list.size() == 0 ? reply("error", "No operators found") : reply("success", "", "operators", list);
    }

    private JsonObject plans(Map<String, String> p) {
        int circleId = parseInt(p.get("CircleId"));
        JsonArray categories = new JsonArray();
        for (JsonElement c : data.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject().deepCopy();
            JsonArray plans = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("plans")) {
                JsonObject plan = e.getAsJsonObject();
                int planCircle = plan.get("circleid").getAsInt();
                if (str(plan, "operatorcode").equals(p.get("OperatorCode")) && plan.get("category").equals(category.get("CategoryId"))
                        && (planCircle == 0 || planCircle == circleId)) {
                    JsonObject out = plan.deepCopy();
                    out.addProperty("id", str(plan, "operatorcode") + "-" + plans.size() + "-" + str(plan, "category"));
                    out.add("circleId", plan.get("circleid"));
                    plans.add(out);
                }
            }
            if (plans.size() > 0) {
                category.add("Plan", plans);
                categories.add(category);
            }
        }
        return categories.size() == 0 ? reply("error", "No plans found for this operator")
                : reply("success", "", "rechargeplanwithcategory", categories);
    }

    private JsonObject fetchBill(Map<String, String> p) {
        if (findOperator(p.get("OperatorCode")) == null) {
            return reply("error", "Operator not found");
        }
        JsonObject bill = findBill(p.get("OperatorCode"), p.get("AccountNo"));
        if (bill == null) {
            return reply("error", "No bill found for this number");
        }
        JsonObject r = reply("success", "Bill fetched");
        r.add("billamount", bill.get("amount"));
        return r;
    }

    private JsonObject recharge(JsonObject m, Map<String, String> p) {
        JsonObject op = findOperator(p.get("OperatorCode"));
        double amount = parseAmount(p.get("Amount"));
        if (op == null) {
            return reply("error", "Operator not found");
        }
        if (amount <= 0 || p.getOrDefault("RechargeNo", "").isEmpty()) {
            return reply("error", "Invalid number or amount");
        }
        String requestNo = "REQ" + (++lastNumber);
        JsonObject request = new JsonObject();
        request.add("memberid", m.get("memberid"));
        request.addProperty("type", p.getOrDefault("RequestType", ""));
        request.addProperty("operatorcode", str(op, "operatorcode"));
        request.addProperty("operatorname", str(op, "operatorname"));
        request.addProperty("number", p.get("RechargeNo"));
        request.addProperty("amount", amount);
        pendingRequests.put(requestNo, request);
        JsonObject r = reply("success", "Confirm with your transaction PIN");
        r.addProperty("requestno", requestNo);
        return r;
    }

    private JsonObject verifyTransaction(JsonObject m, Map<String, String> p) {
        JsonObject request = pendingRequests.get(p.get("RequestNo"));
        if (request == null || !request.get("memberid").equals(m.get("memberid"))) {
            return reply("failed", "Invalid request number");
        }
        if (!str(m, "pin").equals(p.get("OTP")) || str(m, "pin").isEmpty()) {
            return reply("failed", "Invalid Transaction Pin");
        }
        pendingRequests.remove(p.get("RequestNo"));
        double amount = request.get("amount").getAsDouble();
        String remark = str(request, "operatorname") + " " + str(request, "number");
        if (amount > m.get("balance").getAsDouble()) {
            record(m, str(request, "type"), amount, 0, 0, "Failed", remark);
            return reply("error", "Insufficient wallet balance");
        }
        debit(m, amount);
        JsonObject bill = findBill(str(request, "operatorcode"), str(request, "number"));
        if (bill != null) {
            bill.addProperty("amount", round(Math.max(0, bill.get("amount").getAsDouble() - amount)));
        }
        String transactionNo = record(m, str(request, "type"), amount, 0, 0, "Success", remark);
        JsonObject r = reply("success", "Payment of \u20B9 " + money(amount) + " for " + str(request, "number") + " is successful");
        r.addProperty("transactionno", transactionNo);
        return r;
    }

    private JsonObject walletTransfer(JsonObject m, Map<String, String> p) {
        JsonObject to = findMember(p.get("ToLoginId"));
        double amount = parseAmount(p.get("TransferAmount"));
        if (to == null) {
            return reply("error", "Member not found");
        }
        if (!str(m, "pin").equals(p.get("TransactionPin")) || str(m, "pin").isEmpty()) {
            return reply("error", "Invalid Transaction Pin");
        }
        if (to == m) {
            return reply("failed", "You cannot transfer to your own wallet");
        }
        if (amount <= 0 || amount > m.get("balance").getAsDouble()) {
            return reply("failed", amount <= 0 ? "Invalid amount" : "Insufficient wallet balance");
        }
        debit(m, amount);
        debit(to, -amount);
        String transactionNo = record(m, "Wallet To Wallet", amount, 0, 0, "Success", "To " + str(to, "loginid"));
        record(to, "Wallet To Wallet", amount, 0, 1, "Success", "From " + str(m, "loginid"));
        JsonObject r = reply("success", "\u20B9 " + money(amount) + " sent to " + str(to, "name"));
        r.addProperty("transactionno", transactionNo);
        return r;
    }

    private JsonObject bankTransfer(JsonObject m, Map<String, String> p) {
        double amount = parseAmount(p.get("Amount"));
        if (amount <= 0 || p.getOrDefault("AccountNo", "").isEmpty() || p.getOrDefault("Ifsc", "").isEmpty()) {
            return reply("error", "Invalid beneficiary or amount");
        }
        JsonObject rule = data.getAsJsonObject("bankCharge");
        double charge = round(Math.min(rule.get("max").getAsDouble(),
                Math.max(rule.get("min").getAsDouble(), amount * rule.get("percent").getAsDouble() / 100)));
        double total = round(amount + charge);
        boolean enough = total <= m.get("balance").getAsDouble();
        if ("0".equals(p.get("CallApiNo"))) {
            if (!enough) {
                return reply("error", "Insufficient wallet balance");
            }
            JsonObject r = reply("waiting", "Confirm the transfer with your transaction PIN");
            r.addProperty("transactioncharge", money(charge));
            r.addProperty("totaldebitamount", money(total));
            return r;
        }
        if (!"2".equals(p.get("CallApiNo"))) {
            return reply("error", "Invalid request");
        }
        if (!str(m, "pin").equals(p.get("TxnPin")) || str(m, "pin").isEmpty()) {
            return reply("error", "Invalid Transaction Pin");
        }
        if (!enough) {
            return reply("failed", "Insufficient wallet balance");
        }
        debit(m, total);
        String transactionNo = record(m, "Send Money", amount, charge, 0, "Success", "To " + p.get("AccountName") + " " + p.get("AccountNo"));
        boolean saved = false;
        for (JsonElement e : beneficiaries(m)) {
            saved |= str(e.getAsJsonObject(), "accountno").equals(p.get("AccountNo"));
        }
        if (!saved) {
            JsonObject b = new JsonObject();
            b.add("memberid", m.get("memberid"));
            b.addProperty("beneficiaryname", p.getOrDefault("AccountName", ""));
            b.addProperty("accountno", p.get("AccountNo"));
            b.addProperty("ifsc", p.get("Ifsc"));
            b.addProperty("mobileno", p.getOrDefault("Mobile", ""));
            b.addProperty("bankname", "");
            b.addProperty("bankbranch", "");
            data.getAsJsonArray("beneficiaries").add(b);
        }
        JsonObject r = reply("success", "\u20B9 " + money(amount) + " sent to " + p.get("AccountName"));
        r.addProperty("transactionno", transactionNo);
        return r;
    }

    private JsonArray beneficiaries(JsonObject m) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("beneficiaries")) {
            if (e.getAsJsonObject().get("memberid").equals(m.get("memberid"))) {
                list.add(e);
            }
        }
        return list;
    }

    // ---------- data ----------

    private JsonObject sessionMember(Map<String, String> p) {
        JsonObject m = sessions.get(p.get("Token"));
        return m != null && m.get("memberid").getAsString().equals(p.get("MemberId")) ? m : null;
    }

    private JsonObject findMember(String loginIdOrMobile) {
        for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "loginid").equalsIgnoreCase(loginIdOrMobile) || str(m, "mobile").equals(loginIdOrMobile)) {
                return m;
            }
        }
        return null;
    }

    private JsonObject findOperator(String code) {
        for (JsonElement e : data.getAsJsonArray("operators")) {
            if (str(e.getAsJsonObject(), "operatorcode").equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject findBill(String operatorCode, String accountNo) {
        for (JsonElement e : data.getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "operatorcode").equals(operatorCode) && str(b, "accountno").equals(accountNo)) {
                return b;
            }
        }
        return null;
    }

    private void debit(JsonObject m, double amount) {
        m.addProperty("balance", round(m.get("balance").getAsDouble() - amount));
    }

    private String record(JsonObject m, String serviceType, double amount, double charge, int rType, String status, String remark) {
        String transactionNo = "TXN" + (++lastNumber);
        JsonObject t = new JsonObject();
        t.add("memberid", m.get("memberid"));
        t.addProperty("TransactionNo", transactionNo);
        t.addProperty("TransactionDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        t.addProperty("ServiceType", serviceType);
        t.addProperty("TransactionAmount", amount);
        t.addProperty("TransactionCharge", charge);
        t.addProperty("RType", rType);
        t.addProperty("RechargeStatus", status);
        t.addProperty("Remark", remark);
        data.getAsJsonArray("transactions").add(t);
        return transactionNo;
    }

    private static JsonObject reply(String messageType, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("messagetype", messageType);
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject reply(String messageType, String message, String key, JsonElement value) {
        JsonObject r = reply(messageType, message);
        r.add(key, value);
        return r;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static double parseAmount(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
