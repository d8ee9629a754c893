/*
 * The backend replacement (stubs/server): a small HTTP server on 127.0.0.1 that serves every path the app
 * calls under /ords/<schema>/api_stall_v2/, keeping its state in memory, seeded from seed.json beside this
 * file, and the geocoder's /v1/geocode/autocomplete over the seed's places. Each answer is computed from
 * the request and the state, in the shapes the app's parsers read.
 */
package com.app.skmpclient.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Each request's query fields and, for form posts, its body fields are merged into one map, with
 * body values winning on a shared name. The first path segment after /api_stall_v2/ selects the
 * endpoint. Any delay set for that endpoint is slept outside the lock, and then route,
 * synchronized on the server, answers from the in-memory JSON state that reset reloads. A pending
 * failNext count makes route throw JSONException, which handle sends as status 500; an unknown
 * endpoint gives 404. matching returns the stored row objects themselves, so update changes them
 * in place. Answers starting with "<" are sent as text/html.
 */
public class BackendServer {
    private static final String API = "/api_stall_v2/";
    private final HttpServer server;
    private JSONObject data;
    private final Map<String, Integer> failures = new LinkedHashMap<>();
    private final Map<String, Long> delays = new LinkedHashMap<>();

    public BackendServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /** http://127.0.0.1:port, the value for the system property server.origin. */
    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Forgets every change and starts again from the seed data. */
    public synchronized void reset() {
        failures.clear();
        delays.clear();
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            data = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("stubs/server/seed.json can not be read", e);
        }
    }

    /** Answers the next calls of an endpoint with an error, as a server that is down would. */
    public synchronized void failNext(String endpoint, int times) {
        failures.put(endpoint, times);
    }

    /** Answers an endpoint only after the given time, as a slow network would. */
    public synchronized void delay(String endpoint, long millis) {
        delays.put(endpoint, millis);
    }

    /** The state, for tests that set up or check what the server holds. */
    public synchronized JSONObject data() {
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) {
            parseForm(body, params);
        }
        int status = 200;
        String answer;
        try {
            int api = path.indexOf(API);
            if (path.equals("/v1/geocode/autocomplete")) {
                answer = autocomplete(params.getOrDefault("text", ""), params.get("apiKey"));
                if (answer == null) {
                    status = 401;
                    answer = "{}";
                }
            } else if (api < 0) {
                status = 404;
                answer = "{}";
            } else {
                String[] parts = path.substring(api + API.length()).split("/", -1);
                for (int i = 1; i < parts.length; i++) {
                    parts[i] = URLDecoder.decode(parts[i], "UTF-8");
                }
                Long delay;
                synchronized (this) {
                    delay = delays.get(parts[0]);
                }
                if (delay != null) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                answer = route(parts[0], parts, params, body);
                if (answer == null) {
                    status = 404;
                    answer = "{}";
                }
            }
        } catch (JSONException e) {
            status = 500;
            answer = "{\"error\":\"" + e.getMessage() + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer.startsWith("<") ? "text/html" : "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One endpoint: its name, the path's segments (its own first), the form or query fields and the raw body. */
    synchronized String route(String endpoint, String[] path, Map<String, String> params, String body) throws JSONException {
        String key = path.length > 1 ? path[1] : "";
        Integer failing = failures.get(endpoint);
        if (failing != null && failing > 0) {
            failures.put(endpoint, failing - 1);
            throw new JSONException("unavailable");
        }
        switch (endpoint) {
            case "api_version_chk":
                return items(new JSONArray().put(data.getJSONObject("version")));
            case "api_vild_phn":
                return items(matching("customers", "customer_phone", key));
            case "api_stall_signup":
                return signUp(new JSONObject(body));
            case "api_banners":
                return items(data.getJSONArray("banners"));
            case "api_shop":
                return items(data.getJSONArray("outlets"));
            case "api_pin_vld":
                return items(outletsServing(key));
            case "api_branches":
                return items(branches());
            case "api_prd_stk_dtl_test":
                return items(products("CHICKEN", null, key));
            case "api_prdm_stk_dtl":
            case "api_hot_mar_pdt":
                return items(products("MARINATED", null, key));
            case "api_prdoth_stk_dtl":
                return items(products("OIL", null, key));
            case "api_prdeg_stk_dtl":
                return items(products("EGG", null, key));
            case "api_prdata_stk_dtl":
                return items(products("MASALA", null, key));
            case "api_prdrte_stk_dtl":
            case "api_promo_stk_dtl":
                return items(products("READYTOEAT", null, key));
            case "api_prdall_stk_dtl":
                return items(products(null, null, key));
            case "api_prdoils":
                return items(products("OIL", key, path.length > 2 ? path[2] : ""));
            case "api_hot_selling_products":
                return items(hotSelling());
            case "api_products_comm_oil":
                return items(products(path.length > 3 && path[3].equals("OIL") ? "OIL" : "MASALA", null, ""));
            case "api_products_comm":
                return items(products("EGG", path.length > 3 ? path[3] : null, ""));
            case "api_prd_stk_dtl_sng":
                return items(product(path.length > 3 ? path[3] : "", key));
            case "api_prod_dtl":
                return items(product(key, ""));
            case "api_vld_so":
                return items(new JSONArray().put(new JSONObject().put("counts", String.valueOf(matching("orders", "customer_phone", key).length()))));
            case "api_address":
                return items(matching("addresses", "customer_id", key));
            case "api_edit_address":
                return items(matching("addresses", "address_id", key));
            case "api_post_address":
                return saveAddress(params, null);
            case "api_upd_address":
                return saveAddress(params, params.get("address_old_id"));
            case "api_order_no":
                int next = data.getInt("next_order_no");
                data.put("next_order_no", next + 1);
                return items(new JSONArray().put(new JSONObject().put("order_no", String.valueOf(next))));
            case "api_driver_list":
                return items(matching("drivers", "branch_id", key));
            case "api_cust_ord_payment_dtl_live":
                return placeOrder(params);
            case "api_cust_ord_product_dtl":
                return addOrderLine(params);
            case "assigntodriver_v1":
                return success(update("orders", "app_order_id", params.get("ord_id"), "order_status", params.get("order_status"),
                        "driver_assign_status", params.get("driver_assign_status"), "order_assign_driver_name", params.get("driver_name"),
                        "driver_phone_number", params.get("driver_phone"), "driver_code", params.get("driver_code")));
            case "update_orders_status_live":
                return success(update("orders", "app_order_id", params.get("ord_id"), "order_status", params.get("ord_status"), "order_sta", params.get("ord_sta"),
                        "canceled_reason", params.get("canceled_reason"), "driver_c_date_time", params.get("dr_date_time")));
            case "api_cust_ord_cpmt_dtl":
                return items(orders(key, false));
            case "api_cust_ord_cpmt_dtls":
                return items(orders(key, true));
            case "api_cust_ord_detail":
                return items(matching("order_lines", "app_order_id", key));
            case "app_profile_updates":
                return page(update("customers", "customer_id", params.get("customer_id"), "customer_name", params.get("customer_name"),
                        "customer_email", params.get("customer_email"), "customer_phone", params.get("customer_phone")));
            case "api_feedback":
                data.getJSONArray("feedback").put(row(params));
                return page(true);
            case "api_customer_dtl":
                return items(customerWithAddress(key));
            case "api_cash_receipt":
                return items(matching("cash_receipts", "order_id", key));
            case "api_cash_received":
                data.getJSONArray("cash_receipts").put(row(params));
                return page(matching("orders", "app_order_id", params.get("order_id")).length() > 0);
            case "api_sms_dtl":
                data.getJSONArray("sms").put(row(params));
                return success(true);
            case "api_ptdelete_adr":
                return success(remove("addresses", "address_id", params.get("address_id"), "customer_id", params.get("cust_id")));
            default:
                return null;
        }
    }

    /**
     * The products of a group (all groups when null), of a sub class when given, as an outlet's list
     * shows them: stk is that outlet's stock.
     */
    private JSONArray products(String group, String subClass, String branch) throws JSONException {
        JSONArray products = data.getJSONArray("products");
        JSONArray found = new JSONArray();
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            if ((group == null || group.equals(product.getString("group")))
                    && (subClass == null || subClass.equals(product.getString("sub_class")))) {
                found.put(forOutlet(product, branch));
            }
        }
        return found;
    }

    private JSONArray hotSelling() throws JSONException {
        JSONArray chicken = products("CHICKEN", null, "");
        JSONArray hot = new JSONArray();
        for (int i = 0; i < chicken.length(); i++) {
            if (chicken.getJSONObject(i).getBoolean("hot")) {
                hot.put(chicken.getJSONObject(i));
            }
        }
        return hot;
    }

    /** One product by id, at an outlet (its stock there), or none. */
    private JSONArray product(String id, String branch) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < data.getJSONArray("products").length(); i++) {
            JSONObject product = data.getJSONArray("products").getJSONObject(i);
            if (product.getString("prod_id").equals(id)) {
                found.put(forOutlet(product, branch));
            }
        }
        return found;
    }

    /** A product with its stock at the outlet, or over all outlets (their sum) for a request that names none. */
    private static JSONObject forOutlet(JSONObject product, String branch) throws JSONException {
        JSONObject row = new JSONObject(product.toString());
        JSONObject stock = (JSONObject) row.remove("stock");
        double stk = stock.optDouble(branch, 0);
        for (java.util.Iterator<String> outlets = stock.keys(); branch.isEmpty() && outlets.hasNext(); ) {
            stk += stock.getDouble(outlets.next());
        }
        row.put("stk", String.valueOf(stk));
        return row;
    }

    private JSONArray outletsServing(String pin) throws JSONException {
        JSONArray outlets = data.getJSONArray("outlets");
        JSONArray found = new JSONArray();
        for (int i = 0; i < outlets.length(); i++) {
            JSONArray pins = outlets.getJSONObject(i).getJSONArray("pins");
            for (int j = 0; j < pins.length(); j++) {
                if (pins.getString(j).equals(pin)) {
                    found.put(outlets.getJSONObject(i));
                }
            }
        }
        return found;
    }

    /** The outlets under the names the outlet list reads. */
    private JSONArray branches() throws JSONException {
        JSONArray outlets = data.getJSONArray("outlets");
        JSONArray branches = new JSONArray();
        for (int i = 0; i < outlets.length(); i++) {
            JSONObject outlet = outlets.getJSONObject(i);
            branches.put(new JSONObject().put("branch_id", outlet.getString("shop_id"))
                    .put("brname", outlet.getString("shop_name") + "-" + outlet.getString("shop_loc"))
                    .put("phoneno", outlet.getString("shop_number")).put("address1", outlet.getString("address1"))
                    .put("address2", outlet.getString("address2")).put("address3", outlet.getString("address3")));
        }
        return branches;
    }

    /** The geocoder's autocomplete, for the key the version check hands out: the places whose name holds the typed text, as GeoJSON features. */
    private synchronized String autocomplete(String text, String apiKey) throws JSONException {
        if (!data.getJSONObject("version").getString("map_key").equals(apiKey)) {
            return null;
        }
        JSONArray places = data.getJSONArray("places");
        JSONArray features = new JSONArray();
        for (int i = 0; i < places.length(); i++) {
            JSONObject place = places.getJSONObject(i);
            if (place.getString("formatted").toLowerCase().contains(text.toLowerCase())) {
                features.put(new JSONObject().put("type", "Feature").put("properties", place)
                        .put("geometry", new JSONObject().put("type", "Point")
                                .put("coordinates", new JSONArray().put(place.getDouble("lon")).put(place.getDouble("lat")))));
            }
        }
        return new JSONObject().put("type", "FeatureCollection").put("features", features).toString();
    }

    /** Stores the address form's fields (address_line_one as the lists spell it, adress_line_one), replacing the old address when given. */
    private String saveAddress(Map<String, String> form, String oldId) throws JSONException {
        if (form.get("customer_id") == null || form.get("address_id") == null) {
            return success(false);
        }
        if (oldId != null && !remove("addresses", "address_id", oldId, "customer_id", form.get("customer_id"))) {
            return success(false);
        }
        JSONObject address = row(form);
        if (address.has("address_line_one")) {
            address.put("adress_line_one", address.remove("address_line_one"));
        }
        address.remove("address_old_id");
        data.getJSONArray("addresses").put(address);
        return success(true);
    }

    /** A customer's orders: the finished ones (delivered or canceled), or the others. */
    private JSONArray orders(String customerId, boolean finished) throws JSONException {
        JSONArray mine = matching("orders", "customer_id", customerId);
        JSONArray found = new JSONArray();
        for (int i = 0; i < mine.length(); i++) {
            String status = mine.getJSONObject(i).optString("order_sta");
            if (finished == (status.equalsIgnoreCase("Delivered") || status.equalsIgnoreCase("Canceled"))) {
                found.put(mine.getJSONObject(i));
            }
        }
        return found;
    }

    /** The customer with the first of their addresses, as the staff's order screen reads it. */
    private JSONArray customerWithAddress(String customerId) throws JSONException {
        JSONArray found = new JSONArray();
        JSONArray customers = matching("customers", "customer_id", customerId);
        if (customers.length() > 0) {
            JSONObject customer = new JSONObject(customers.getJSONObject(0).toString());
            JSONArray addresses = matching("addresses", "customer_id", customerId);
            if (addresses.length() > 0) {
                JSONObject address = addresses.getJSONObject(0);
                customer.put("address_line_one", address.optString("adress_line_one")).put("address_line_two", address.optString("address_line_two"))
                        .put("address_line_three", address.optString("address_line_three")).put("city", address.optString("city"))
                        .put("pincode", address.optString("pin_code")).put("state_name", "Tamil Nadu");
            }
            found.put(customer);
        }
        return found;
    }

    /** The HTML page some endpoints answer with; the app looks for its title. */
    private static String page(boolean done) {
        return "<html><head><title>" + (done ? "SUCCESS" : "FAILURE") + "</title></head><body></body></html>";
    }

    /** The order header, its placing time under the name the order lists read; the same customer placing it again replaces it. */
    private String placeOrder(Map<String, String> form) throws JSONException {
        String id = form.get("app_order_id");
        if (id == null || id.isEmpty() || matching("orders", "app_order_id", id).length() > 0
                && !remove("orders", "app_order_id", id, "customer_id", form.get("customer_id"))) {
            return success(false);
        }
        JSONObject order = row(form);
        order.put("order_placed_date_time", form.get("order_place_date_time"));
        data.getJSONArray("orders").put(order);
        return success(true);
    }

    /** One line of a stored order; a product's line sent again replaces it. */
    private String addOrderLine(Map<String, String> form) throws JSONException {
        if (matching("orders", "app_order_id", form.get("app_order_id")).length() == 0) {
            return success(false);
        }
        remove("order_lines", "app_order_id", form.get("app_order_id"), "app_product_id", form.get("app_product_id"));
        data.getJSONArray("order_lines").put(row(form));
        return success(true);
    }

    /** A stored row from a form: its fields, less the reply the app asks for. */
    private static JSONObject row(Map<String, String> form) {
        JSONObject row = new JSONObject(form);
        row.remove("xxreturnmsg");
        return row;
    }

    /** Sets fields (name, value pairs; null values are left out) on the rows whose key field is the key; whether any was there. */
    private boolean update(String table, String keyField, String key, String... fields) throws JSONException {
        JSONArray found = matching(table, keyField, key);
        for (int i = 0; i < found.length(); i++) {
            for (int f = 0; f + 1 < fields.length; f += 2) {
                if (fields[f + 1] != null) {
                    found.getJSONObject(i).put(fields[f], fields[f + 1]);
                }
            }
        }
        return found.length() > 0;
    }

    /** Removes the rows whose two fields equal the values; whether any was there. */
    private boolean remove(String table, String field, String value, String field2, String value2) throws JSONException {
        JSONArray rows = data.getJSONArray(table);
        boolean removed = false;
        for (int i = rows.length() - 1; i >= 0; i--) {
            JSONObject row = rows.getJSONObject(i);
            if (row.optString(field).equals(value) && row.optString(field2).equals(value2)) {
                rows.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    private static String success(boolean done) throws JSONException {
        return new JSONObject().put("xxreturnmsg", done ? "Success" : "FAILURE").toString();
    }

    /** A new customer from the sign-up form; a number already registered, or none, is refused. */
    private String signUp(JSONObject customer) throws JSONException {
        String phone = customer.optString("customer_phone");
        if (phone.isEmpty() || matching("customers", "customer_phone", phone).length() > 0) {
            return new JSONObject().put("xxreturnmsg", "FAILURE").toString();
        }
        if (customer.optString("customer_id").isEmpty()) {
            customer.put("customer_id", "C" + phone);
        }
        data.getJSONArray("customers").put(customer);
        return new JSONObject().put("xxreturnmsg", "SUCCESS").toString();
    }

    /** The rows of a table whose field equals the value. */
    public synchronized JSONArray matching(String table, String field, String value) throws JSONException {
        JSONArray rows = data.getJSONArray(table);
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString(field).equals(value)) {
                found.put(rows.getJSONObject(i));
            }
        }
        return found;
    }

    static String items(JSONArray items) throws JSONException {
        return new JSONObject().put("items", items).toString();
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
