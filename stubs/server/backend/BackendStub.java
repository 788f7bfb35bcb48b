// 替身：应用的后台服务器（app.example、saas.example、kgraph.example、api.example）在这里拿不到，
// 这是一个内存里的小 HTTP 服务器，按路径给出应用读取的那些 JSON。应用通过 JVM 的 http.proxyHost/http.proxyPort
// 把请求发到这里（绝对地址形式的请求行），应用里的地址不改。
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * 应用后台服务器的替身（真正的服务器无法获得）：JDK HttpServer，数据全在内存，启动和 reset() 时从
 * backend/seed.json 读入种子数据（APP 目录、一个账号、机器人问答）。验证码固定为 1234。
 */
public class BackendStub {

    /** 验证码 */
    public static final String VALID_CODE = "1234";
    /** 手机号+验证码的授权方式（2 为二维码，其余为账号密码，与 MainActivity 一致） */
    public static final int LOGIN_METHOD_PHONE = 3;

    private static final String IMAGE_URL = "http://api.example/image?imageName=";
    private static final String[] SEND_TIME_FORMATS = {"yyyy-M-d HH:mm:ss", "yyyy-M-d HH:mm", "yyyy-M-d"};
    /** app.example 以外的主机上的路径；其余路径都在 app.example（Retrofit 的基础地址，路径即方法名，还有图标和二维码） */
    private static final Map<String, String> HOSTS = new HashMap<>();

    static {
        for (String route : ("saas.example/getTaskList saas.example/updateTask saas.example/getRepeaterList"
                + " saas.example/addRpaRepeater saas.example/updateRepeater kgraph.example/search/addQaDetail"
                + " kgraph.example/search/updateOneQaDetail api.example/addRpaTask api.example/updateTimerTask"
                + " api.example/image").split(" ")) {
            HOSTS.put(route.substring(route.indexOf('/')), route.substring(0, route.indexOf('/')));
        }
    }

    private static BackendStub running;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService executor;
    private int port;

    // ---- 数据 ----
    private List<App> apps;
    private List<String> defaultSelected;
    private List<Account> accounts;
    /** 渠道id -> 首页显示的 app id（有序） */
    private Map<String, List<String>> selected;
    /** “渠道id|appId”：已授权（服务已启动）、授权步骤已通过待启动服务、已发出二维码 */
    private Set<String> authorized;
    private Set<String> authPassed;
    private Set<String> qrIssued;
    private List<Qa> qas;
    private List<Item> contacts;
    private List<Item> keywords;
    private List<Task> tasks;
    private List<Repeater> repeaters;
    private List<Map<String, String>> feedbacks;
    /** 图片名 -> 图片内容 */
    private Map<String, byte[]> images;
    private int nextId;

    /**
     * 在 127.0.0.1:port 启动（port 一般取系统属性 http.proxyPort）；同一端口已在运行时重置并沿用
     */
    public static synchronized BackendStub start(int port) throws IOException {
        if (running != null && running.port == port) {
            running.reset();
            return running;
        }
        BackendStub stub = new BackendStub();
        stub.port = port;
        stub.reset();
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        stub.executor = Executors.newCachedThreadPool();
        stub.server.setExecutor(stub.executor);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        running = stub;
        return stub;
    }

    /** 停止服务 */
    public void stop() {
        synchronized (BackendStub.class) {
            server.stop(0);
            executor.shutdownNow();
            if (running == this) {
                running = null;
            }
        }
    }

    /** 清空所有数据并重新读入种子数据 */
    public synchronized void reset() {
        InputStream in = BackendStub.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("backend/seed.json 不在 classpath 上");
        }
        Seed seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        apps = seed.apps;
        defaultSelected = seed.selectedAppIds;
        accounts = new ArrayList<>();
        accounts.add(seed.account);
        selected = new HashMap<>();
        selected.put(seed.account.channelId, new ArrayList<>(defaultSelected));
        authorized = new HashSet<>();
        authPassed = new HashSet<>();
        qrIssued = new HashSet<>();
        qas = seed.qa;
        nextId = 1;
        for (Qa qa : qas) {
            qa.qid = nextId++;
            qa.category = seed.account.channelName;
        }
        contacts = new ArrayList<>();
        keywords = new ArrayList<>();
        tasks = new ArrayList<>();
        repeaters = new ArrayList<>();
        feedbacks = new ArrayList<>();
        images = new HashMap<>();
    }

    // ---- 给测试读取的数据 ----

    public synchronized Account account(String username) {
        return findAccount(username);
    }

    public synchronized List<String> selectedAppIds(String channelId) {
        return new ArrayList<>(selected.getOrDefault(channelId, new ArrayList<>()));
    }

    public synchronized boolean isAuthorized(String channelId, String appId) {
        return authorized.contains(channelId + "|" + appId);
    }

    public synchronized List<Qa> qas(String category) {
        return filter(qas, qa -> qa.category.equals(category));
    }

    public synchronized List<Task> tasks(String channelId) {
        return filter(tasks, task -> task.channelId.equals(channelId));
    }

    public synchronized List<Repeater> repeaters(String channelId) {
        return filter(repeaters, repeater -> repeater.channelId.equals(channelId));
    }

    public synchronized List<Item> contacts(String channelId, String appId) {
        return filter(contacts, c -> c.channelId.equals(channelId) && c.appId.equals(appId));
    }

    public synchronized List<Item> keywords(String channelId) {
        return filter(keywords, k -> k.channelId.equals(channelId));
    }

    public synchronized List<Map<String, String>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** 已存的上传图片名 */
    public synchronized Set<String> imageNames() {
        return new HashSet<>(images.keySet());
    }

    // ---- 请求分发 ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceAll(":\\d+$", "");
            String path = uri.getPath();
            // 请求的是这几个主机时路径须属于该主机；直连（origin-form）时只看路径
            boolean known = !host.endsWith(".example") || host.equals(HOSTS.getOrDefault(path, "app.example"));
            if (known && "GET".equals(ex.getRequestMethod())) {
                serveImage(ex, path, uri.getRawQuery());
                return;
            }
            Req req = parse(ex);
            Object answer;
            synchronized (this) {
                answer = known ? dispatch(path, req) : null;
            }
            if (answer == null) {
                send(ex, 404, "text/plain", ("no such path: " + host + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object dispatch(String path, Req r) {
        switch (path) {
            case "/doLogin": return login(r);
            case "/doPhoneLogin": return phoneLogin(r);
            case "/getPhoneNumber": return phoneNumber(r);
            case "/doRegister": return register(r);
            case "/doGetAuthCode": return authCode(r);
            case "/forgetPass": return forgetPass(r);
            case "/updatePassword": return updatePassword(r);
            case "/doAppList": return appList(r);
            case "/selectAppStatus": return selectApps(r);
            case "/getAgentStatus": return agentStatus(r);
            case "/doAuthByLogin":
            case "/doAuthByLoginEwm":
            case "/getAuthStatus":
            case "/doAuthPhoneCode":
            case "/startService":
            case "/stopService": return auth(path, r);
            case "/feedback": return feedback(r);
            case "/doGetRobotCodes": return robotList(r);
            case "/search/addQaDetail": return saveQa(r, true);
            case "/search/updateOneQaDetail": return saveQa(r, false);
            case "/deleteRobotList": return deleteQa(r);
            case "/getTaskList": return taskList(r);
            case "/addRpaTask":
            case "/updateTimerTask":
            case "/updateTask": return saveTask(r, !"/updateTask".equals(path));
            case "/deleteTimerList": return deleteTasks(r);
            case "/getRepeaterList": return repeaterList(r);
            case "/addRpaRepeater":
            case "/updateRepeater": return saveRepeater(r);
            case "/deleteFHTList": return deleteRepeater(r);
            case "/getContacts": return listAnswer(0, contacts(r.s("channelId"), r.s("appId")));
            case "/addContacts": return addItem(r, false);
            case "/getKeyData": return listAnswer(0, keywords(r.s("channelId")));
            case "/addKeyData": return addItem(r, true);
            default: return null;
        }
    }

    // ---- 账号 ----

    /** 登录的答复（NormalResponseInfo）：成功时带用户数据，否则 status 是给用户看的提示 */
    private Map<String, Object> loginAnswer(Account a, String error) {
        Map<String, Object> m = status(a == null ? error : "success");
        m.put("success", a != null);
        if (a != null) {
            JsonObject data = gson.toJsonTree(a).getAsJsonObject();
            data.remove("password");
            m.put("data", data);
        }
        return m;
    }

    private Object login(Req r) {
        Account a = findAccount(r.s("username"));
        if (a == null) {
            return loginAnswer(null, r.s("username").isEmpty() ? "请输入账号名" : "账号不存在");
        }
        return loginAnswer(a.password.equals(r.s("password")) ? a : null, "密码错误");
    }

    private Object phoneLogin(Req r) {
        return loginAnswer(findByMobile(r.s("mobilePhone")), "该手机号未注册");
    }

    /** 一键登录 token（号码的 Base64）换回手机号 */
    private Object phoneNumber(Req r) {
        String mobile = "";
        try {
            mobile = new String(Base64.getDecoder().decode(r.s("token")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // 不是有效的 token
        }
        Account a = new Account();
        a.mobile = mobile;
        return loginAnswer(mobile.matches("\\d{11}") ? a : null, "token无效");
    }

    private Object register(Req r) {
        String domain = r.s("domainName");
        if (domain.isEmpty() || r.s("username").isEmpty() || r.s("password").isEmpty()) {
            return fail("专属域名、用户名和密码不可为空");
        }
        if (findAccount(r.s("username")) != null) {
            return fail("用户名已存在");
        }
        if (!filter(accounts, x -> x.channelName.equals(domain)).isEmpty()) {
            return fail("专属域名已被占用");
        }
        Account a = new Account();
        a.username = r.s("username");
        a.password = r.s("password");
        a.mobile = "";
        a.logo = "";
        a.channelName = domain;
        a.channelId = String.valueOf(1000 + accounts.size() + 1);
        accounts.add(a);
        selected.put(a.channelId, new ArrayList<>(defaultSelected));
        Map<String, Object> m = ok("注册成功");
        m.put("channelId", a.channelId);
        return m;
    }

    private Object authCode(Req r) {
        return r.s("mobilePhone").matches("\\d{11}") ? ok("验证码已发送") : fail("手机号格式不正确");
    }

    private Object forgetPass(Req r) {
        if (!VALID_CODE.equals(r.s("validCode"))) {
            return fail("验证码错误");
        }
        if (r.s("password").isEmpty()) {
            return fail("新密码不可为空");
        }
        Account a = findByMobile(r.s("mobilePhone"));
        if (a == null) {
            return fail("该手机号未注册");
        }
        a.password = r.s("password");
        return ok("修改密码成功");
    }

    private Object updatePassword(Req r) {
        Account a = findAccount(r.s("username"));
        if (a == null) {
            return fail("账号不存在");
        }
        if (!a.password.equals(r.s("oldPassword"))) {
            return fail("原密码错误");
        }
        if (r.s("newPassword").isEmpty()) {
            return fail("新密码不可为空");
        }
        a.password = r.s("newPassword");
        return ok("修改密码成功");
    }

    // ---- app 列表与授权 ----

    private Object appList(Req r) {
        List<String> sel = selected.get(r.s("channelId"));
        if (sel == null) {
            return fail("渠道不存在");
        }
        List<JsonObject> data = new ArrayList<>();
        for (String id : sel) {
            data.add(appJson(findApp(id), r.s("channelId"), 1));
        }
        for (App app : apps) {
            if (!sel.contains(app.appId)) {
                data.add(appJson(app, r.s("channelId"), 0));
            }
        }
        Map<String, Object> m = ok("");
        m.put("data", data);
        return m;
    }

    private JsonObject appJson(App app, String channelId, int selectedStatus) {
        JsonObject o = gson.toJsonTree(app).getAsJsonObject();
        o.addProperty("authorizedStatus", authorized.contains(channelId + "|" + app.appId) ? 1 : 0);
        o.addProperty("selectedStatus", selectedStatus);
        return o;
    }

    private Object selectApps(Req r) {
        List<String> sel = selected.get(r.s("channelId"));
        if (sel == null) {
            return status("fail");
        }
        sel.clear();
        for (String id : list(r.s("selectedAppIds"))) {
            if (findApp(id) != null && !sel.contains(id)) {
                sel.add(id);
            }
        }
        return status("success");
    }

    /** 客服状态：有已授权的 app 时在线 */
    private Object agentStatus(Req r) {
        if (!selected.containsKey(r.s("channelId"))) {
            return fail("渠道不存在");
        }
        boolean online = !filter(new ArrayList<>(authorized), k -> k.startsWith(r.s("channelId") + "|")).isEmpty();
        return ok(online ? "客服在线" : "客服离线");
    }

    /**
     * 授权和服务：账号密码（手机号方式下密码为空表示发送验证码）、二维码（发出后即视为已扫码，这里无法真正扫码）、
     * 手机验证码；授权步骤通过后 startService 使 app 成为已授权，stopService 取消授权
     */
    private Object auth(String path, Req r) {
        App app = findApp(r.s("appId"));
        if (!selected.containsKey(r.s("channelId"))) {
            return fail("渠道不存在");
        } else if (app == null) {
            return fail("APP不存在");
        }
        String key = r.s("channelId") + "|" + app.appId;
        switch (path) {
            case "/doAuthByLogin":
                if (app.loginMethod == LOGIN_METHOD_PHONE && r.s("appPassword").isEmpty()) {
                    return r.s("appUsername").matches("\\d{11}") ? ok("验证码已发送") : fail("请输入正确的手机号");
                } else if (r.s("appUsername").isEmpty() || r.s("appPassword").isEmpty()) {
                    return fail("请输入账号密码");
                }
                authPassed.add(key);
                return ok("账号验证通过");
            case "/doAuthByLoginEwm":
                qrIssued.add(key);
                Map<String, Object> m = ok("");
                m.put("qrUrl", "http://app.example/qr/" + app.appId + ".png?channelId=" + r.s("channelId"));
                return m;
            case "/getAuthStatus":
                if (!qrIssued.contains(key)) {
                    return fail("请先扫描二维码");
                }
                authPassed.add(key);
                return ok("已扫码");
            case "/doAuthPhoneCode":
                if (!VALID_CODE.equals(r.s("validCode"))) {
                    return fail("验证码错误");
                }
                authPassed.add(key);
                return ok("验证通过");
            case "/startService":
                if (!authPassed.remove(key) && !authorized.contains(key)) {
                    return fail("请先完成授权");
                }
                authorized.add(key);
                qrIssued.remove(key);
                return ok("服务已启动");
            default:
                return authorized.remove(key) ? ok("服务已停止") : fail("该APP未授权");
        }
    }

    private Object feedback(Req r) {
        if (r.s("description").isEmpty()) {
            return fail("请填写问题描述");
        }
        Map<String, String> f = new LinkedHashMap<>();
        for (String name : new String[]{"channelId", "username", "type", "description"}) {
            f.put(name, r.s(name));
        }
        feedbacks.add(f);
        return ok("提交成功");
    }

    // ---- 机器人问答 ----

    private Object robotList(Req r) {
        int page = Math.max(1, toInt(r.s("pageNumber"), 1));
        int size = Math.max(1, toInt(r.s("pageSize"), 10));
        List<Qa> all = qas(r.s("category"));
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> m = status("success");
        m.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return m;
    }

    /** 新增（qid 为 -1）或修改问答 */
    private Object saveQa(Req r, boolean add) {
        if (r.s("question").isEmpty() || r.s("answer").isEmpty() || r.s("category").isEmpty()) {
            return fail("问题和答案不可为空");
        }
        Qa qa;
        if (add && (r.s("qid").isEmpty() || "-1".equals(r.s("qid")))) {
            qa = new Qa();
            qa.qid = nextId++;
            qa.category = r.s("category");
            qas.add(qa);
        } else {
            qa = first(qas(r.s("category")), q -> String.valueOf(q.qid).equals(r.s("qid")));
            if (qa == null) {
                return fail("问答不存在");
            }
        }
        qa.question = r.s("question");
        qa.answer = r.s("answer");
        return ok(add ? "添加成功" : "修改成功");
    }

    private Object deleteQa(Req r) {
        return status(qas.removeIf(qa -> String.valueOf(qa.qid).equals(r.s("id"))) ? "success" : "fail");
    }

    // ---- 定时任务 ----

    private Object taskList(Req r) {
        List<JsonObject> data = new ArrayList<>();
        for (Task t : tasks(r.s("channelId"))) {
            App app = findApp(t.appId);
            List<String> urls = new ArrayList<>();
            for (String name : t.images) {
                urls.add(IMAGE_URL + name);
            }
            JsonObject o = gson.toJsonTree(t).getAsJsonObject();
            o.addProperty("appType", app == null ? "" : app.appName);
            o.addProperty("appIcon", app == null ? "" : app.appIcon);
            o.add("imageList", gson.toJsonTree(urls));
            o.add("contactList", gson.toJsonTree(filter(contacts, c -> t.contactIds.contains(c.id))));
            data.add(o);
        }
        Map<String, Object> m = status("success");
        m.put("data", data);
        return m;
    }

    /**
     * 新增（id 为 -1）或修改任务。multipart 时新图片是文件表单项；image_upload 里列出的已有图片保留，
     * deleted_images 里的和不再使用的图片从服务器删除
     */
    private Object saveTask(Req r, boolean multipart) {
        long sendTime = parseTime(r.s("sendTime"));
        if (r.s("appId").isEmpty() || findApp(r.s("appId")) == null) {
            return multipartAnswer(multipart, fail("请选择软件类型"));
        }
        if (!selected.containsKey(r.s("channelId")) || r.s("message").isEmpty() || sendTime < 0) {
            return multipartAnswer(multipart, fail("渠道、发送信息和发送时间不可为空"));
        }
        Task t;
        if (r.s("id").isEmpty() || "-1".equals(r.s("id"))) {
            t = new Task();
            t.id = String.valueOf(nextId++);
            tasks.add(t);
        } else {
            t = first(tasks, x -> x.id.equals(r.s("id")));
            if (t == null) {
                return multipartAnswer(multipart, fail("任务不存在"));
            }
        }
        t.channelId = r.s("channelId");
        t.appId = r.s("appId");
        t.message = r.s("message");
        t.sendTime = sendTime;
        t.repeatFlag = toInt(r.s("repeatFlag"), 0);
        t.repeatDay = toInt(r.s("repeatDay"), 0);
        t.repeatHour = toInt(r.s("repeatHour"), 0);
        t.repeatMinute = toInt(r.s("repeatMinute"), 0);
        t.spreadStatus = toInt(r.s("spreadStatus"), 0);
        t.contactIds = r.list("contactIdList");
        // 没有 image_upload 时保留原有图片
        List<String> kept = r.params.containsKey("image_upload") ? new ArrayList<>() : new ArrayList<>(t.images);
        for (String url : list(r.s("image_upload"))) {
            int i = url.indexOf("imageName=");
            if (i >= 0 && t.images.contains(url.substring(i + 10))) {
                kept.add(url.substring(i + 10));
            }
        }
        for (int i = 0; i < r.files.size(); i++) {
            String ext = r.fileNames.get(i).replaceAll("^.*?(\\.\\w+)?$", "$1");
            String name = "img" + (nextId++) + ext;
            images.put(name, r.files.get(i));
            kept.add(name);
        }
        kept.removeAll(r.list("deleted_images"));
        for (String old : t.images) {
            if (!kept.contains(old)) {
                images.remove(old);
            }
        }
        t.images = kept;
        return multipartAnswer(multipart, ok("保存成功"));
    }

    /** multipart 上传的答复是 SuccessResponseInfo，updateTask 的是 MonolayerCodeResponseInfo */
    private Map<String, Object> multipartAnswer(boolean multipart, Map<String, Object> m) {
        if (!multipart) {
            m.remove("msg");
            m.put("existFlag", 0);
            m.put("data", new ArrayList<>());
        }
        return m;
    }

    private Object deleteTasks(Req r) {
        List<String> ids = list(r.s("taskIds"));
        List<Task> gone = filter(tasks, t -> ids.contains(t.id));
        for (Task t : gone) {
            images.keySet().removeAll(t.images);
        }
        tasks.removeAll(gone);
        Map<String, Object> m = status(gone.isEmpty() ? "fail" : "success");
        m.put("data", new ArrayList<>());
        return m;
    }

    // ---- 烽火台 ----

    private Object repeaterList(Req r) {
        List<JsonObject> data = new ArrayList<>();
        for (Repeater rp : repeaters(r.s("channelId"))) {
            App send = findApp(rp.sendAppId);
            App receive = findApp(rp.receiveAppId);
            JsonObject o = gson.toJsonTree(rp).getAsJsonObject();
            o.addProperty("sendAppName", send == null ? "" : send.appName);
            o.addProperty("sendAppIcon", send == null ? "" : send.appIcon);
            o.addProperty("receiveAppName", receive == null ? "" : receive.appName);
            o.addProperty("receiveAppIcon", receive == null ? "" : receive.appIcon);
            o.add("sendContactList", gson.toJsonTree(filter(contacts, c -> rp.sendContactIds.contains(c.id))));
            o.add("receiveContactList", gson.toJsonTree(filter(contacts, c -> rp.receiveContactIds.contains(c.id))));
            o.add("keywords", gson.toJsonTree(filter(keywords, k -> rp.keywordIds.contains(k.id))));
            data.add(o);
        }
        Map<String, Object> m = status("success");
        m.put("data", data);
        return m;
    }

    /** 新增（id 为 -1）或修改烽火台 */
    private Object saveRepeater(Req r) {
        Map<String, Object> answer = status("fail");
        answer.put("existFlag", 0);
        answer.put("data", new ArrayList<>());
        if (!selected.containsKey(r.s("channelId")) || findApp(r.s("sendAppId")) == null
                || findApp(r.s("receiveAppId")) == null) {
            return answer;
        }
        Repeater rp;
        if (r.s("id").isEmpty() || "-1".equals(r.s("id"))) {
            rp = new Repeater();
            rp.id = nextId++;
            repeaters.add(rp);
        } else {
            rp = first(repeaters, x -> String.valueOf(x.id).equals(r.s("id")));
            if (rp == null) {
                return answer;
            }
        }
        rp.channelId = r.s("channelId");
        rp.sendAppId = r.s("sendAppId");
        rp.receiveAppId = r.s("receiveAppId");
        rp.sendContactIds = r.list("sendContactIdList");
        rp.receiveContactIds = r.list("receiveContactIdList");
        rp.keywordIds = r.list("keywordIdList");
        rp.receiveStatus = toInt(r.s("receiveStatus"), 0);
        answer.put("status", "success");
        return answer;
    }

    private Object deleteRepeater(Req r) {
        boolean found = repeaters.removeIf(rp -> String.valueOf(rp.id).equals(r.s("repeaterIds")));
        Map<String, Object> m = status(found ? "success" : "fail");
        m.put("data", new ArrayList<>());
        return m;
    }

    // ---- 联系人、关键词（MonolayerCodeResponseInfo） ----

    private Map<String, Object> listAnswer(int existFlag, List<?> data) {
        Map<String, Object> m = status("success");
        m.put("existFlag", existFlag);
        m.put("data", data);
        return m;
    }

    /** 添加联系人（同渠道同 app 下按名字）或关键词（同渠道下）；已存在时 existFlag 为 1 并带回已有的那条 */
    private Object addItem(Req r, boolean keyword) {
        String text = r.s(keyword ? "keyword" : "contactName");
        if (r.s("channelId").isEmpty() || text.isEmpty()) {
            Map<String, Object> m = listAnswer(0, new ArrayList<>());
            m.put("status", "fail");
            return m;
        }
        List<Item> same = filter(keyword ? keywords(r.s("channelId")) : contacts(r.s("channelId"), r.s("appId")),
                i -> text.equals(keyword ? i.keyword : i.contactName));
        if (!same.isEmpty()) {
            return listAnswer(1, same);
        }
        Item item = new Item();
        item.id = String.valueOf(nextId++);
        item.channelId = r.s("channelId");
        if (keyword) {
            item.keyword = text;
            keywords.add(item);
        } else {
            item.appId = r.s("appId");
            item.contactName = text;
            contacts.add(item);
        }
        return listAnswer(0, Collections.singletonList(item));
    }

    // ---- 图片 ----

    /** 上传的图片按 imageName 取；app 图标和授权二维码是生成的图 */
    private void serveImage(HttpExchange ex, String path, String query) throws IOException {
        byte[] bytes = null;
        if ("/image".equals(path)) {
            String name = query == null ? "" : decode(query.replaceAll("^.*imageName=([^&]*).*$", "$1"));
            synchronized (this) {
                bytes = images.get(name);
            }
        } else if (path.startsWith("/icon/") || path.startsWith("/qr/")) {
            bytes = png(path.startsWith("/qr/"));
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "no image".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "image/png", bytes);
        }
    }

    /** 图标：蓝色方块；二维码：黑白格子 */
    private static byte[] png(boolean qr) throws IOException {
        BufferedImage img = new BufferedImage(84, 84, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 84; x++) {
            for (int y = 0; y < 84; y++) {
                boolean dark = ((x / 4) * 7 + (y / 4) * 13) % 5 < 2;
                img.setRGB(x, y, qr ? (dark ? Color.BLACK.getRGB() : Color.WHITE.getRGB()) : 0x3F7FD8);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- 请求解析与答复 ----

    /** 请求参数：表单、JSON 或 multipart 统一成 名字 -> 值列表；multipart 的文件按文件名存放 */
    private static class Req {
        final Map<String, List<String>> params = new HashMap<>();
        final List<String> fileNames = new ArrayList<>();
        final List<byte[]> files = new ArrayList<>();

        void add(String name, String value) {
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        String s(String name) {
            List<String> values = params.getOrDefault(name, Collections.emptyList());
            return values.isEmpty() ? "" : values.get(0).trim();
        }

        /** 列表参数：重复的同名字段，或一个逗号分隔的值 */
        List<String> list(String name) {
            List<String> values = params.getOrDefault(name, Collections.emptyList());
            return values.size() == 1 ? BackendStub.list(values.get(0)) : new ArrayList<>(values);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("application/json")) {
            JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                req.params.put(e.getKey(), new ArrayList<>());
                JsonElement v = e.getValue();
                for (JsonElement item : v.isJsonArray() ? v.getAsJsonArray() : Collections.singletonList(v)) {
                    req.add(e.getKey(), item.isJsonPrimitive() ? item.getAsString() : "");
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(req, body, type.replaceAll("^.*boundary=\"?([^\";]+)\"?.*$", "$1"));
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (!pair.isEmpty()) {
                    int i = pair.indexOf('=');
                    req.add(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
                }
            }
        }
        return req;
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** multipart/form-data：按字节原样切分（ISO-8859-1 一字节对一字符） */
    private static void parseMultipart(Req req, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(head.replace("filename=", "file_name_="));
            Matcher file = FILENAME.matcher(head);
            if (file.find()) {
                String fileName = new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                req.fileNames.add(fileName);
                req.files.add(bytes);
            } else if (name.find()) {
                req.add(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---- 小工具 ----

    private static Map<String, Object> status(String status) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        return m;
    }

    private static Map<String, Object> ok(String msg) {
        Map<String, Object> m = status("success");
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> m = status("fail");
        m.put("msg", msg);
        return m;
    }

    /** 逗号分隔（也接受 [a, b] 形式）的值拆成列表 */
    private static List<String> list(String value) {
        List<String> list = new ArrayList<>();
        for (String item : value.replaceAll("^\\[|\\]$", "").split(",")) {
            if (!item.trim().isEmpty()) {
                list.add(item.trim());
            }
        }
        return list;
    }

    private static int toInt(String s, int def) {
        return s.matches("-?\\d{1,9}") ? Integer.parseInt(s) : def;
    }

    /** 发送时间：毫秒数或 PopChooseTimeHelper 的 “2024-5-6 08:30:00”；无法解析时为 -1 */
    private static long parseTime(String s) {
        if (s.matches("\\d{10,}")) {
            return Long.parseLong(s);
        }
        for (String format : SEND_TIME_FORMATS) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(format);
                f.setLenient(false);
                return f.parse(s).getTime();
            } catch (ParseException e) {
                // 试下一种格式
            }
        }
        return -1;
    }

    /** 按条件挑出列表中的项 */
    private static <T> List<T> filter(List<T> all, Predicate<T> test) {
        List<T> list = new ArrayList<>();
        for (T item : all) {
            if (test.test(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /** 第一个符合条件的项，没有时为 null */
    private static <T> T first(List<T> all, Predicate<T> test) {
        List<T> found = filter(all, test);
        return found.isEmpty() ? null : found.get(0);
    }

    private Account findAccount(String username) {
        return first(accounts, a -> a.username.equals(username));
    }

    private Account findByMobile(String mobile) {
        return first(accounts, a -> !mobile.isEmpty() && mobile.equals(a.mobile));
    }

    private App findApp(String appId) {
        return first(apps, app -> app.appId.equals(appId));
    }

    // ---- 存放的数据（字段名即答复 JSON 的键） ----

    /** 种子数据文件 */
    private static class Seed {
        List<App> apps;
        List<String> selectedAppIds;
        Account account;
        List<Qa> qa;
    }

    /** 聊天 app */
    public static class App {
        public String appId;
        public String appName;
        public String appIcon;
        public String appPackage;
        /** 2 二维码，3 手机号+验证码，其余账号密码 */
        public int loginMethod;
    }

    /** 账号，一个账号一个渠道 */
    public static class Account {
        public String username;
        public String password;
        public String mobile;
        public String channelId;
        public String channelName;
        public String logo;
    }

    /** 机器人问答，category 为渠道名 */
    public static class Qa {
        public int qid;
        public String question;
        public String answer;
        public transient String category;
    }

    /** 联系人或关键词（关键词没有 appId） */
    public static class Item {
        public String id;
        public String appId;
        public String channelId;
        public String contactName;
        public String keyword;
    }

    /** 定时任务；images 为图片名（transient 的字段不进答复） */
    public static class Task {
        public String id;
        public transient String channelId;
        public String appId;
        public String message;
        public long sendTime;
        public int repeatFlag;
        public int repeatDay;
        public int repeatHour;
        public int repeatMinute;
        public int spreadStatus;
        public transient List<String> contactIds = new ArrayList<>();
        public transient List<String> images = new ArrayList<>();
    }

    /** 烽火台（transient 的字段不进答复） */
    public static class Repeater {
        public int id;
        public transient String channelId;
        public String sendAppId;
        public String receiveAppId;
        public int receiveStatus;
        public transient List<String> sendContactIds = new ArrayList<>();
        public transient List<String> receiveContactIds = new ArrayList<>();
        public transient List<String> keywordIds = new ArrayList<>();
    }
}
