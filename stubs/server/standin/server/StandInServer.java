/*
 * Stand-in for the app's lender/shop backend: the cashLoanApi, loanApi and shopApi hosts the app
 * posts its forms to, which can't be had. It replaces that backend and, inside it, the SMS gateway
 * (codes are printed to this log), the ID-card OCR and face comparison (the identity is made from
 * the phone number) and the one-key sign-in service's token lookup. State lives in memory; every
 * reply is computed from the requests seen before. The app reaches it with -Dapi.server=<url()>.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * In handle, /download/, /img/ and .jpg paths get generated bytes; any other path drops its first
 * segment, merges query and body fields, and runs route under the server's lock, one request at a
 * time. A handler's data is wrapped with code 0000, a thrown Fail becomes its code and message,
 * and an unknown route gives 9404 with HTTP 404. Certification goes ocrCard for both sides,
 * realName, face, bindApply, bindConfirm, then contact, each later step refusing until the one
 * before is done. contact opens the line that confirm draws down and payApply refills.
 */
public class StandInServer {
    /** The server's clock; loans start on it and fall due against it. */
    public volatile LocalDate today = LocalDate.now();
    public volatile String firstMenu = "0";
    public volatile String latestVersion = "1.0";
    public volatile String isForce = "0";
    public volatile String updateContent = "1. 修复已知问题\n2. 优化借款与还款体验";

    static final String OK = "0000", NOT_LOGGED_IN = "9001", BAD_PARAM = "9002", BAD_CODE = "9003",
            WRONG_STEP = "9004", NOTHING_TO_PAY = "9005", NOT_FOUND = "9006";
    static final BigDecimal CREDIT_LINE = new BigDecimal("20000.00");
    static final String DAY_RATE = "0.0500";                            // percent per day
    static final BigDecimal MONTH_RATE = new BigDecimal(DAY_RATE).multiply(new BigDecimal("0.30"));  // /100 * 30 days
    static final BigDecimal PENALTY_RATE = new BigDecimal("0.0005");    // of an overdue period's amount, per day
    static final String MOBILE = "1[3-9]\\d{9}";

    /** The dictionary: code, value per type. */
    static final Map<String, String[][]> DICT = new LinkedHashMap<>();
    static {
        DICT.put("jobType", new String[][]{{"01", "企业职员"}, {"02", "公务员"}, {"03", "事业单位人员"},
                {"04", "个体经营者"}, {"05", "自由职业者"}});
        DICT.put("relationType", new String[][]{{"01", "父母"}, {"02", "配偶"}, {"03", "子女"},
                {"04", "兄弟姐妹"}, {"05", "朋友"}, {"06", "同事"}});
        DICT.put("purposeType", new String[][]{{"01", "日常消费"}, {"02", "教育培训"}, {"03", "家居装修"},
                {"04", "旅游出行"}, {"05", "医疗健康"}});
        DICT.put("repaymentType", new String[][]{{"01", "等额本息"}, {"02", "先息后本"}});
    }

    /** The shop catalogue: shopId, name, monthly sales before orders here, hours, address, phone, tags (value:code|...). */
    static final String[][] SHOPS = {
            {"S01", "鲜果时光水果店", "1268", "08:00-22:00", "北京市朝阳区阜通东大街6号", "010-64701234", "满50减10:#FF6A3D|会员价:#1BACD7"},
            {"S02", "悦读咖啡馆", "836", "09:00-21:30", "上海市徐汇区漕溪北路88号", "021-54261188", "新店开业:#27AE60"},
            {"S03", "洁净家洗衣店", "512", "07:30-20:00", "广州市天河区体育西路103号", "020-38801234", "上门取送:#8E44AD|会员价:#1BACD7"}};
    /** itemId, shopId, name, normal price, discount price, tag value, tag code, intro rows and notes rows (title=text;...). */
    static final String[][] ITEMS = {
            {"101", "S01", "水果月卡（每周一份）", "199.00", "159.00", "热卖", "#FF6A3D",
                    "卡内容=每周一份当季鲜果，约1.5公斤;配送=每周六上午送货上门", "有效期=购买之日起30天内有效;使用规则=下单后在店内登记收货地址"},
            {"102", "S01", "鲜榨果汁10杯卡", "150.00", "99.00", "限时", "#E74C3C",
                    "卡内容=任选鲜榨果汁10杯;规格=每杯500毫升", "有效期=购买之日起90天内有效;使用规则=每次到店可用1杯，不可转让"},
            {"103", "S01", "进口车厘子礼盒", "268.00", "228.00", "", "",
                    "卡内容=进口车厘子2.5公斤礼盒装", "有效期=购买之日起7天内提货;使用规则=需提前一天到店预约"},
            {"201", "S02", "咖啡畅饮月卡", "300.00", "199.00", "会员价", "#1BACD7",
                    "卡内容=每天一杯任意中杯咖啡;环境=店内提供免费阅读与无线网络", "有效期=购买之日起30天内有效;使用规则=每天限用1次"},
            {"202", "S02", "下午茶双人套餐", "128.00", "88.00", "新品", "#27AE60",
                    "套餐内容=两杯饮品与两份甜点;适用时段=每天14:00-17:00", "有效期=购买之日起60天内有效;使用规则=周末及节假日通用"},
            {"301", "S03", "衣物洗护10件卡", "200.00", "139.00", "热卖", "#FF6A3D",
                    "卡内容=任意衣物干洗或水洗10件;服务=免费上门取送", "有效期=购买之日起180天内有效;使用规则=皮衣与婚纱除外"},
            {"302", "S03", "鞋靴清洗5双卡", "125.00", "89.00", "", "",
                    "卡内容=运动鞋或皮鞋清洗5双", "有效期=购买之日起90天内有效;使用规则=可分次使用"}};
    static final String SURNAMES = "王李张刘陈杨黄赵周吴";
    static final String[] GIVEN_NAMES = {"伟", "芳", "娜", "秀英", "敏", "静", "强", "磊", "洋", "婷"};
    static final String[] REGIONS = {"110105", "310104", "440106", "330106", "510107"};
    static final String[][] BANKS = {{"622202", "中国工商银行"}, {"621700", "中国建设银行"}, {"622848", "中国农业银行"},
            {"622588", "招商银行"}, {"621661", "中国银行"}};

    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class User {
        String phone, registerSource, token, custName = "", idCard = "";
        boolean front, back;
        String realCertify = "00", faceCertify = "00", bankcardCertify = "00", contactCertify = "00";
        String bankCard, bankPhone, pendingCard, pendingPhone;
        Map<String, String> contact;
        String creditStatus = "init";
        BigDecimal usable = BigDecimal.ZERO.setScale(2), credit = BigDecimal.ZERO.setScale(2);
        Map<String, Apply> applies = new HashMap<>();
        List<Loan> loans = new ArrayList<>();            // newest first
        List<String[]> messages = new ArrayList<>();     // title, content, date; newest first
        List<String[]> orders = new ArrayList<>();       // orderNo, itemName, shopName, price, date; newest first
    }

    static class Apply {
        BigDecimal amount;
        int months;
        String method, purpose;
        boolean confirmed;
    }

    static class Loan {
        String loanNo, method, purpose;
        BigDecimal amount;
        int months;
        LocalDate start;
        List<Period> periods;
        List<String[]> records = new ArrayList<>();      // date, amount, status; newest first
    }

    static class Period {
        int no;
        LocalDate due;
        BigDecimal principal, interest, paidInterest, paidPenalty;
        boolean settled;
    }

    /** What a repayment of one kind takes: the periods, and the interest and penalty charged on each. */
    static class Trial {
        List<Period> periods = new ArrayList<>();
        List<BigDecimal> interest = new ArrayList<>(), penalty = new ArrayList<>();
        BigDecimal principal = BigDecimal.ZERO, interestSum = BigDecimal.ZERO, penaltySum = BigDecimal.ZERO;
        BigDecimal currentPrincipal = BigDecimal.ZERO, totalPrincipal = BigDecimal.ZERO;
        String periodText = "";
    }

    private HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();       // phone -> user
    private final Map<String, String> tokens = new HashMap<>();    // accessToken -> phone
    private final Map<String, String> codes = new HashMap<>();     // phone|authType -> unused code
    private final Map<String, Integer> sold = new HashMap<>();     // shopId -> orders placed here
    private final List<String[]> opinions = new ArrayList<>();
    private int seq;

    public static StandInServer start(int port) {
        final StandInServer s = new StandInServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                s.handle(ex);
            }
        });
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last unused code sent to phone for authType, or null. */
    public synchronized String smsCode(String phone, String authType) {
        return codes.get(phone + "|" + authType);
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server listening on " + s.url() + " (start the app with -Dapi.server=" + s.url() + ")");
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/download/")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
                return;
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(shopColour(path.substring(5).replace(".png", ""))));
                return;
            }
            if (path.endsWith(".jpg")) {   // a banner picture: one colour, from its path
                send(ex, 200, "image/png", png(java.awt.Color.HSBtoRGB((path.hashCode() & 0xFFFF) / 65536f, 0.6f, 0.85f)));
                return;
            }
            String[] parts = path.replaceFirst("^/+", "").split("/", 2);   // the first segment (cashLoanApi, ...) is ignored
            String route = parts.length > 1 ? parts[1] : "";
            Map<String, String> p = form(ex);
            String token = ex.getRequestHeaders().getFirst("accessToken");
            Map<String, Object> reply = new LinkedHashMap<>();
            synchronized (this) {
                try {
                    Object data = route(route, p, token == null ? "" : token);
                    if (data == null) {
                        reply.put("code", "9404");
                        reply.put("msg", "接口不存在");
                    } else {
                        reply.put("code", OK);
                        reply.put("msg", "成功");
                        reply.put("data", data);
                    }
                } catch (Fail f) {
                    reply.put("code", f.code);
                    reply.put("msg", f.getMessage());
                }
            }
            System.out.println("[stand-in] " + route + " -> " + reply.get("code") + " " + reply.get("msg"));
            byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            send(ex, "9404".equals(reply.get("code")) ? 404 : 200, "application/json;charset=utf-8", body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Form fields of the body (and the query), UTF-8. */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : new String[]{ex.getRequestURI().getRawQuery(), body}) {
            if (part == null) continue;
            for (String pair : part.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return p;
    }

    private Object route(String r, Map<String, String> p, String token) {
        switch (r) {
            case "appconfig/version": return version(p, who(token));
            case "public/authCode": return authCode(arg(p, "phone"), arg(p, "authType"));
            case "customer/login": return login(p);
            case "customer/passLogin": return passLogin(p);
            case "customer/logout": return logout(token);
            case "customer/refresh": return refresh(me(token));
            case "certify/ocrCard": return ocrCard(me(token), p);
            case "certify/realName": return realName(me(token));
            case "certify/face": return face(me(token), p);
            case "certify/bindApply": return bindApply(me(token), p);
            case "certify/bindConfirm": return bindConfirm(me(token), p);
            case "customer/contact": return contact(me(token), p);
            case "public/dictionary": return dictionary(arg(p, "type"));
            case "customer/bankCard": return bankCard(me(token));
            case "cashloan/check": return check(me(token));
            case "cashloan/trial": return trial(me(token), p);
            case "cashloan/apply": return apply(me(token), p);
            case "cashloan/confirm": return confirm(me(token), p);
            case "repay/cashList": return cashList(me(token));
            case "repay/cashAmount": return cashAmount(loan(me(token), p));
            case "repay/planList": return planList(loan(me(token), p));
            case "repay/recordList": return recordList(loan(me(token), p));
            case "repay/details": return details(me(token), loan(me(token), p));
            case "repay/payTrial": return payTrial(me(token), loan(me(token), p), arg(p, "repayWay"));
            case "repay/payApply": return payApply(me(token), p);
            case "appconfig/msgCenter": return msgCenter(me(token));
            case "appconfig/opinion": return opinion(who(token), p);
            case "shop/getShopList": return shopList();
            case "shop/getShopInfo": return shopInfo(arg(p, "shopId"));
            case "items/getIteamsInfo": return itemInfo(arg(p, "itemsId"));
            case "order/submit": return orderSubmit(me(token), arg(p, "itemSpecId"));
            case "order/list": return orderList(me(token));
            default: return null;
        }
    }

    // ---- accounts, codes, certification ----

    private User who(String token) {
        String phone = tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    private User me(String token) {
        User u = who(token);
        if (u == null) throw new Fail(NOT_LOGGED_IN, "请先登录");
        return u;
    }

    private Object version(Map<String, String> p, User u) {
        boolean done = u != null && certifiedAll(u);
        return map("version", map("isLogin", u == null ? 0 : 1,
                "hasUpdate", compareVersions(latestVersion, arg(p, "versionCode")) > 0 ? "1" : "0",
                "updateVersion", latestVersion, "isForce", isForce, "updateUrl", url() + "/download/app.apk",
                "updateContent", updateContent, "firstMenu", firstMenu,
                "usableAmount", u == null ? "" : m(u.usable), "creditStatus", u == null ? "" : u.creditStatus,
                "creditAmount", u == null ? "" : m(u.credit), "realCertify", done ? "11" : "00",
                "registerSource", u == null ? "" : u.registerSource));
    }

    private Object authCode(String phone, String authType) {
        if (!phone.matches(MOBILE)) throw new Fail(BAD_PARAM, "请输入正确的手机号码");
        if (authType.isEmpty()) throw new Fail(BAD_PARAM, "验证码类型不能为空");
        sendCode(phone, authType);
        return map();
    }

    private void sendCode(String phone, String authType) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + authType, code);
        System.out.println("[stand-in SMS] to " + phone + " (" + authType + "): " + code);
    }

    private void useCode(String phone, String authType, String code) {
        String sent = codes.get(phone + "|" + authType);
        if (sent == null) throw new Fail(BAD_CODE, "请先获取验证码");
        if (!sent.equals(code)) throw new Fail(BAD_CODE, "验证码错误，请重新输入");
        codes.remove(phone + "|" + authType);
    }

    private Object login(Map<String, String> p) {
        String phone = arg(p, "phone");
        if (!phone.matches(MOBILE)) throw new Fail(BAD_PARAM, "请输入正确的手机号码");
        useCode(phone, "login", arg(p, "authCode"));
        return signIn(phone, arg(p, "phoneChannelCode"));
    }

    private Object passLogin(Map<String, String> p) {
        String phone = "";
        try {
            String text = new String(Base64.getDecoder().decode(arg(p, "token")), StandardCharsets.UTF_8);
            if (text.startsWith("onekey:")) phone = text.substring(7);
        } catch (IllegalArgumentException e) {
            phone = "";
        }
        if (!phone.matches(MOBILE)) throw new Fail(BAD_PARAM, "一键登录失败，请使用验证码登录");
        return signIn(phone, arg(p, "phoneChannelCode"));
    }

    private Object signIn(String phone, String channel) {
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.phone = phone;
            u.registerSource = channel;
            users.put(phone, u);
        }
        if (u.token != null) tokens.remove(u.token);
        u.token = String.format("%016x%016x", random.nextLong(), random.nextLong());
        tokens.put(u.token, phone);
        return map("baseInfo", map("face", "", "phone", phone, "idCard", u.idCard,
                "nickName", phone.substring(0, 3) + "****" + phone.substring(7), "accessToken", u.token,
                "custName", u.custName, "registerSource", u.registerSource), "certifyInfo", certifyInfo(u));
    }

    private Object logout(String token) {
        String phone = tokens.remove(token);
        if (phone != null) users.get(phone).token = null;
        return map();
    }

    private static Map<String, Object> certifyInfo(User u) {
        return map("realCertify", u.realCertify, "faceCertify", u.faceCertify,
                "bankcardCertify", u.bankcardCertify, "contactCertify", u.contactCertify);
    }

    private static boolean certifiedAll(User u) {
        return (u.realCertify + u.faceCertify + u.bankcardCertify + u.contactCertify).equals("11111111");
    }

    private Object refresh(User u) {
        boolean repaying = false;
        for (Loan l : u.loans) repaying |= !settled(l);
        return map("creditInfo", map("usableAmount", m(u.usable), "creditAmount", m(u.credit),
                "creditStatus", u.creditStatus, "rate", u.creditStatus.equals("common") ? DAY_RATE : "0.0000"),
                "certifyInfo", certifyInfo(u),
                "loanInfo", map("isLoan", repaying ? "40" : "10", "grantStatus", u.loans.isEmpty() ? "" : "G2"));
    }

    private Object ocrCard(User u, Map<String, String> p) {
        String side = arg(p, "side");
        if (!side.equals("id_card") && !side.equals("id_card_backside")) throw new Fail(BAD_PARAM, "证件面不正确");
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(arg(p, "image"));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) throw new Fail(BAD_PARAM, "未识别到身份证图片，请重新拍摄");
        if (side.equals("id_card")) u.front = true; else u.back = true;
        return map("side", side);
    }

    private Object realName(User u) {
        if (!u.front || !u.back) throw new Fail(WRONG_STEP, "请先上传身份证正反面");
        if (!u.realCertify.equals("11")) {
            String ph = u.phone;
            u.custName = SURNAMES.charAt(ph.charAt(9) - '0') + GIVEN_NAMES[ph.charAt(10) - '0'];
            LocalDate birth = LocalDate.of(1975 + Integer.parseInt(ph.substring(3, 5)) % 25, 1, 1)
                    .plusDays(Integer.parseInt(ph.substring(5, 8)) % 365);
            String body = REGIONS[(ph.charAt(3) - '0') % REGIONS.length]
                    + birth.format(DateTimeFormatter.BASIC_ISO_DATE) + ph.substring(8, 11);
            int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
            int sum = 0;
            for (int i = 0; i < 17; i++) sum += (body.charAt(i) - '0') * w[i];
            u.idCard = body + "10X98765432".charAt(sum % 11);
            u.realCertify = "11";
        }
        return map("idCard", u.idCard, "custName", u.custName);
    }

    private Object face(User u, Map<String, String> p) {
        if (!u.realCertify.equals("11")) throw new Fail(WRONG_STEP, "请先完成实名认证");
        if (arg(p, "image").isEmpty()) throw new Fail(BAD_PARAM, "未采集到人脸，请重新采集");
        u.faceCertify = "11";
        return map();
    }

    private Object bindApply(User u, Map<String, String> p) {
        if (!u.faceCertify.equals("11")) throw new Fail(WRONG_STEP, "请先完成人脸认证");
        String card = arg(p, "bankCard"), phone = arg(p, "phone");
        if (!card.matches("\\d{16,19}") || !luhn(card)) throw new Fail(BAD_PARAM, "银行卡号有误，请核对后重新输入");
        if (!phone.matches(MOBILE)) throw new Fail(BAD_PARAM, "请输入正确的预留手机号");
        u.pendingCard = card;
        u.pendingPhone = phone;
        sendCode(phone, "bind");
        return map();
    }

    private Object bindConfirm(User u, Map<String, String> p) {
        if (!arg(p, "bankCard").equals(u.pendingCard) || !arg(p, "phone").equals(u.pendingPhone)) {
            throw new Fail(BAD_PARAM, "银行卡或手机号与获取验证码时不一致，请重新获取");
        }
        useCode(u.pendingPhone, "bind", arg(p, "messageCode"));
        u.bankCard = u.pendingCard;
        u.bankPhone = u.pendingPhone;
        u.bankcardCertify = "11";
        return map();
    }

    private Object contact(User u, Map<String, String> p) {
        if (!u.bankcardCertify.equals("11")) throw new Fail(WRONG_STEP, "请先绑定银行卡");
        String[][] fields = {{"jobCode", "请选择职业"}, {"workName", "请填写单位名称"}, {"workArea", "请选择单位所在地"},
                {"workAddress", "请填写单位详细地址"}, {"homeArea", "请选择家庭所在地"}, {"homeAddress", "请填写家庭详细地址"},
                {"contactName", "请填写联系人姓名"}, {"contactPhone", "请填写联系人手机号"}, {"contactRelation", "请选择与联系人关系"}};
        Map<String, String> c = new LinkedHashMap<>();
        for (String[] f : fields) {
            if (arg(p, f[0]).isEmpty()) throw new Fail(BAD_PARAM, f[1]);
            c.put(f[0], arg(p, f[0]));
        }
        if (value("jobType", c.get("jobCode")) == null) throw new Fail(BAD_PARAM, "请选择职业");
        if (value("relationType", c.get("contactRelation")) == null) throw new Fail(BAD_PARAM, "请选择与联系人关系");
        if (!c.get("contactPhone").matches(MOBILE)) throw new Fail(BAD_PARAM, "联系人手机号格式不正确");
        if (c.get("contactPhone").equals(u.phone)) throw new Fail(BAD_PARAM, "联系人手机号不能是本人手机号");
        u.contact = c;
        u.contactCertify = "11";
        if (!u.creditStatus.equals("common")) {
            u.creditStatus = "common";
            u.credit = CREDIT_LINE;
            u.usable = CREDIT_LINE;
            message(u, "额度已开通", "恭喜您获得" + m(CREDIT_LINE) + "元借款额度，日利率" + DAY_RATE + "%。");
        }
        return map();
    }

    private Object dictionary(String type) {
        String[][] rows = DICT.get(type);
        if (rows == null) throw new Fail(BAD_PARAM, "字典类型不存在");
        List<Object> list = new ArrayList<>();
        for (String[] r : rows) list.add(map("code", r[0], "value", r[1]));
        return map("dictList", list);
    }

    private static String value(String type, String code) {
        for (String[] r : DICT.get(type)) if (r[0].equals(code)) return r[1];
        return null;
    }

    private Object bankCard(User u) {
        List<Object> list = new ArrayList<>();
        if (u.bankCard != null) list.add(map("bankcardNo", maskCard(u.bankCard)));
        return map("bankCards", list);
    }

    // ---- borrowing ----

    private Object check(User u) {
        if (!u.creditStatus.equals("common")) throw new Fail(WRONG_STEP, "请先完成认证开通额度");
        if (u.usable.signum() <= 0) throw new Fail(BAD_PARAM, "暂无可用额度");
        return map("usableAmount", m(u.usable));
    }

    /** Checks amount, term and method of a loan request against the user's line. */
    private Apply request(User u, Map<String, String> p) {
        if (!u.creditStatus.equals("common")) throw new Fail(WRONG_STEP, "请先完成认证开通额度");
        Apply a = new Apply();
        try {
            a.amount = new BigDecimal(arg(p, "applyAmount"));
        } catch (NumberFormatException e) {
            throw new Fail(BAD_PARAM, "请输入正确的借款金额");
        }
        if (a.amount.signum() <= 0 || a.amount.scale() > 2) throw new Fail(BAD_PARAM, "请输入正确的借款金额");
        if (a.amount.compareTo(u.usable) > 0) throw new Fail(BAD_PARAM, "借款金额超出可用额度" + m(u.usable) + "元");
        a.amount = a.amount.setScale(2, RoundingMode.HALF_UP);
        String term = arg(p, "applyDeadline");
        if (!term.equals("3") && !term.equals("6") && !term.equals("12")) throw new Fail(BAD_PARAM, "请选择借款期限");
        a.months = Integer.parseInt(term);
        a.method = arg(p, "repayMethod");
        if (value("repaymentType", a.method) == null) throw new Fail(BAD_PARAM, "请选择还款方式");
        return a;
    }

    /** Periods due start + i months; interest at the monthly rate (daily rate x 30) on the principal left. */
    static List<Period> schedule(BigDecimal amount, int months, String method, LocalDate start) {
        BigDecimal payment = null;
        if (method.equals("01")) {   // 等额本息: equal payments
            BigDecimal f = BigDecimal.ONE.add(MONTH_RATE).pow(months, MathContext.DECIMAL64);
            payment = amount.multiply(MONTH_RATE).multiply(f).divide(f.subtract(BigDecimal.ONE), 2, RoundingMode.HALF_UP);
        }
        List<Period> list = new ArrayList<>();
        BigDecimal left = amount;
        for (int i = 1; i <= months; i++) {
            Period pd = new Period();
            pd.no = i;
            pd.due = start.plusMonths(i);
            pd.interest = left.multiply(MONTH_RATE).setScale(2, RoundingMode.HALF_UP);
            pd.principal = i == months ? left : payment == null ? BigDecimal.ZERO.setScale(2) : payment.subtract(pd.interest);
            left = left.subtract(pd.principal);
            list.add(pd);
        }
        return list;
    }

    private Object trial(User u, Map<String, String> p) {
        Apply a = request(u, p);
        List<Object> rows = new ArrayList<>();
        for (Period pd : schedule(a.amount, a.months, a.method, today)) {
            rows.add(map("stage", String.valueOf(pd.no), "repaymentAmount", m(pd.principal.add(pd.interest)),
                    "repaymentDay", pd.due.toString(), "repaymentPrincipal", m(pd.principal),
                    "repaymentInterest", m(pd.interest)));
        }
        return map("loanInfo", map("repaymentScheduleList", rows));
    }

    private Object apply(User u, Map<String, String> p) {
        Apply a = request(u, p);
        a.purpose = arg(p, "loanPurpose");
        if (value("purposeType", a.purpose) == null) throw new Fail(BAD_PARAM, "请选择借款用途");
        String applyNo = "AP" + today.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", ++seq);
        u.applies.put(applyNo, a);
        return map("applyNo", applyNo, "phone", u.phone);
    }

    private Object confirm(User u, Map<String, String> p) {
        Apply a = u.applies.get(arg(p, "applyNo"));
        if (a == null || a.confirmed) throw new Fail(NOT_FOUND, "借款申请不存在或已提交");
        if (!arg(p, "authType").equals("loan")) throw new Fail(BAD_PARAM, "验证码类型不正确");
        if (a.amount.compareTo(u.usable) > 0) throw new Fail(BAD_PARAM, "借款金额超出可用额度" + m(u.usable) + "元");
        useCode(u.phone, "loan", arg(p, "authCode"));
        a.confirmed = true;
        Loan l = new Loan();
        l.loanNo = "LN" + today.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", ++seq);
        l.amount = a.amount;
        l.months = a.months;
        l.method = a.method;
        l.purpose = a.purpose;
        l.start = today;
        l.periods = schedule(a.amount, a.months, a.method, today);
        u.loans.add(0, l);
        u.usable = u.usable.subtract(a.amount);
        message(u, "借款成功", "您的借款" + m(a.amount) + "元已放款至尾号" + tail(u.bankCard) + "的银行卡，分"
                + a.months + "期还款，首期还款日" + l.periods.get(0).due + "。");
        return map("loanNo", l.loanNo);
    }

    // ---- repaying ----

    private Loan loan(User u, Map<String, String> p) {
        for (Loan l : u.loans) if (l.loanNo.equals(arg(p, "loanNo"))) return l;
        throw new Fail(NOT_FOUND, "借款不存在");
    }

    private static boolean settled(Loan l) {
        for (Period pd : l.periods) if (!pd.settled) return false;
        return true;
    }

    private boolean overdue(Period pd) {
        return !pd.settled && pd.due.isBefore(today);
    }

    private BigDecimal penalty(Period pd) {
        if (!overdue(pd)) return BigDecimal.ZERO.setScale(2);
        long days = ChronoUnit.DAYS.between(pd.due, today);
        return pd.principal.add(pd.interest).multiply(PENALTY_RATE).multiply(BigDecimal.valueOf(days))
                .setScale(2, RoundingMode.HALF_UP);
    }

    private Object cashList(User u) {
        List<Object> open = new ArrayList<>(), clear = new ArrayList<>();
        for (Loan l : u.loans) {
            boolean late = false;
            for (Period pd : l.periods) late |= overdue(pd);
            (settled(l) ? clear : open).add(map("loanNo", l.loanNo, "loanAmount", m(l.amount),
                    "loanDate", l.start.toString(), "loanDeadline", String.valueOf(l.months),
                    "loanStatus", settled(l) ? "30" : late ? "20" : "10"));
        }
        return map("myLoanList", open, "myLoanClearList", clear);
    }

    private Object cashAmount(Loan l) {
        BigDecimal left = BigDecimal.ZERO, interest = BigDecimal.ZERO, pen = BigDecimal.ZERO;
        for (Period pd : l.periods) {
            if (pd.settled) continue;
            left = left.add(pd.principal).add(pd.interest);
            interest = interest.add(pd.interest);
            pen = pen.add(penalty(pd));
        }
        return map("loanJson", map("loanAmount", m(l.amount), "firstRepayDate", l.periods.get(0).due.toString(),
                "lastRepayDate", l.periods.get(l.months - 1).due.toString(), "loanDeadline", String.valueOf(l.months),
                "repayAmount", m(left.add(pen)), "interest", m(interest), "defaut", m(pen)));
    }

    private Object planList(Loan l) {
        List<Object> rows = new ArrayList<>();
        boolean currentSeen = false;
        for (Period pd : l.periods) {
            BigDecimal interest = pd.settled ? pd.paidInterest : pd.interest;
            BigDecimal pen = pd.settled ? pd.paidPenalty : penalty(pd);
            rows.add(map("periods", String.valueOf(pd.no), "repayTime", pd.due.toString(),
                    "isCurrent", !pd.settled && !currentSeen ? 1 : 0,
                    "repayStatus", pd.settled ? "11" : overdue(pd) ? "20" : "10",
                    "amount", m(pd.principal.add(interest).add(pen)), "interest", m(interest), "defaut", m(pen)));
            currentSeen |= !pd.settled;
        }
        return map("planList", rows);
    }

    private Object recordList(Loan l) {
        List<Object> rows = new ArrayList<>();
        for (String[] r : l.records) rows.add(map("repayDate", r[0], "repayAmount", r[1], "repayStatus", r[2]));
        return map("repayRecordList", rows);
    }

    private Object details(User u, Loan l) {
        return map("loanDetailsJson", map("loanAmount", m(l.amount), "bankcardNo", maskCard(u.bankCard),
                "dayRate", DAY_RATE + "%", "grantDate", l.start.toString(), "interestDate", l.start.toString(),
                "lastDate", l.periods.get(l.months - 1).due.toString(), "day", "每月" + l.start.getDayOfMonth() + "日",
                "loanDeadline", String.valueOf(l.months), "loanPurpose", value("purposeType", l.purpose),
                "repayMethod", value("repaymentType", l.method), "grantBankcardNo", maskCard(u.bankCard),
                "custName", u.custName, "idCard", u.idCard.substring(0, 6) + "********" + u.idCard.substring(14),
                "bank", bankName(u.bankCard)));
    }

    /** overdue: every overdue period; period: the current period once its day has come; clear: all that is left. */
    private Trial repayTrial(Loan l, String way) {
        List<Period> open = new ArrayList<>(), late = new ArrayList<>();
        for (Period pd : l.periods) {
            if (!pd.settled) open.add(pd);
            if (overdue(pd)) late.add(pd);
        }
        if (open.isEmpty()) throw new Fail(NOTHING_TO_PAY, "该借款已结清");
        Trial t = new Trial();
        if (way.equals("overdue")) {
            if (late.isEmpty()) throw new Fail(NOTHING_TO_PAY, "当前没有逾期账单");
            t.periods.addAll(late);
        } else if (way.equals("period")) {
            if (open.get(0).due.isAfter(today)) throw new Fail(NOTHING_TO_PAY, "本期还款日为" + open.get(0).due + "，还未到还款日");
            t.periods.add(open.get(0));
        } else if (way.equals("clear")) {
            t.periods.addAll(open);
        } else {
            throw new Fail(BAD_PARAM, "还款方式不正确");
        }
        boolean runningCharged = false;   // paying off early: interest of the running period, none for later ones
        for (Period pd : t.periods) {
            BigDecimal interest = pd.interest;
            if (way.equals("clear") && pd.due.isAfter(today)) {
                interest = runningCharged ? BigDecimal.ZERO.setScale(2) : pd.interest;
                runningCharged = true;
            }
            t.interest.add(interest);
            t.penalty.add(penalty(pd));
            t.principal = t.principal.add(pd.principal);
            t.interestSum = t.interestSum.add(interest);
            t.penaltySum = t.penaltySum.add(penalty(pd));
            t.periodText += (t.periodText.isEmpty() ? "" : ",") + pd.no;
        }
        for (Period pd : open) t.totalPrincipal = t.totalPrincipal.add(pd.principal);
        for (Period pd : late.isEmpty() ? open.subList(0, 1) : late) t.currentPrincipal = t.currentPrincipal.add(pd.principal);
        return t;
    }

    private Object payTrial(User u, Loan l, String way) {
        Trial t = repayTrial(l, way);
        return map("repayTrial", map("loanNo", l.loanNo, "period", t.periodText, "phone", u.phone,
                "principal", m(t.principal), "interest", m(t.interestSum), "inpenalty", m(t.penaltySum),
                "totalAmount", m(t.principal.add(t.interestSum).add(t.penaltySum)),
                "currentPrincipal", m(t.currentPrincipal), "totalPrincipal", m(t.totalPrincipal)));
    }

    private Object payApply(User u, Map<String, String> p) {
        Loan l = loan(u, p);
        Trial t = repayTrial(l, arg(p, "repayWay"));
        BigDecimal total = t.principal.add(t.interestSum).add(t.penaltySum);
        if (!sameMoney(arg(p, "amount"), t.principal) || !sameMoney(arg(p, "totalAmount"), total)
                || !arg(p, "periods").equals(t.periodText)) {
            throw new Fail(BAD_PARAM, "还款金额已变化，请重新试算");
        }
        if (!arg(p, "authType").equals("repay")) throw new Fail(BAD_PARAM, "验证码类型不正确");
        useCode(u.phone, "repay", arg(p, "authCode"));
        for (int i = 0; i < t.periods.size(); i++) {
            Period pd = t.periods.get(i);
            pd.settled = true;
            pd.paidInterest = t.interest.get(i);
            pd.paidPenalty = t.penalty.get(i);
        }
        l.records.add(0, new String[]{today.toString(), m(total), "R3"});
        u.usable = u.usable.add(t.principal).min(u.credit);
        if (settled(l)) {
            message(u, "借款已结清", "您的借款" + m(l.amount) + "元（" + l.loanNo + "）已全部还清，感谢您的使用。");
        } else {
            message(u, "还款成功", "您已还款" + m(total) + "元（" + l.loanNo + " 第" + t.periodText + "期）。");
        }
        return map("loanNo", l.loanNo, "repayAmount", m(total));
    }

    // ---- messages, feedback ----

    private void message(User u, String title, String content) {
        u.messages.add(0, new String[]{title, content, today.toString()});
    }

    private Object msgCenter(User u) {
        List<Object> rows = new ArrayList<>();
        for (String[] msg : u.messages) rows.add(map("title", msg[0], "content", msg[1], "createTime", msg[2]));
        return map("msgList", rows);
    }

    private Object opinion(User u, Map<String, String> p) {
        String content = arg(p, "content");
        int n = content.codePointCount(0, content.length());
        if (n < 5 || n > 200) throw new Fail(BAD_PARAM, "反馈内容需为5-200个字");
        opinions.add(new String[]{u == null ? "" : u.phone, arg(p, "versionCode"), content, today.toString()});
        return map();
    }

    // ---- shop ----

    private static String[] shop(String shopId) {
        for (String[] s : SHOPS) if (s[0].equals(shopId)) return s;
        return null;
    }

    private static String[] item(String itemId) {
        for (String[] it : ITEMS) if (it[0].equals(itemId)) return it;
        return null;
    }

    private String sellCounts(String[] s) {
        Integer n = sold.get(s[0]);
        return String.valueOf(Integer.parseInt(s[2]) + (n == null ? 0 : n));
    }

    private Object shopList() {
        List<Object> rows = new ArrayList<>();
        for (String[] s : SHOPS) {
            List<Object> tags = new ArrayList<>();
            for (String tag : s[6].split("\\|")) tags.add(map("value", tag.split(":")[0], "code", tag.split(":")[1]));
            rows.add(map("shopId", s[0], "shopName", s[1], "sellCounts", sellCounts(s),
                    "url", url() + "/img/" + s[0] + ".png", "tagList", tags));
        }
        return map("localShopInfo", map("otherShopsVOList", rows));
    }

    private Object shopInfo(String shopId) {
        String[] s = shop(shopId);
        if (s == null) throw new Fail(NOT_FOUND, "店铺不存在");
        List<Object> items = new ArrayList<>();
        for (String[] it : ITEMS) {
            if (!it[1].equals(shopId)) continue;
            items.add(map("itemId", it[0], "itemName", it[2], "priceDiscount", it[4], "priceNormal", it[3],
                    "discounts", m(new BigDecimal(it[3]).subtract(new BigDecimal(it[4]))), "value", it[5], "code", it[6]));
        }
        return map("shop", map("shopId", s[0], "shopName", s[1], "sellCounts", sellCounts(s), "businessHours", s[3],
                "address", s[4], "phone", s[5], "itemnfoList", items));
    }

    private Object itemInfo(String itemId) {
        String[] it = item(itemId);
        if (it == null) throw new Fail(NOT_FOUND, "商品不存在");
        BigDecimal rate = new BigDecimal(it[4]).multiply(BigDecimal.TEN).divide(new BigDecimal(it[3]), 1, RoundingMode.HALF_UP);
        return map("shopVIPCardVO", map("itemName", it[2], "shopName", shop(it[1])[1], "priceDiscount", it[4],
                "priceNormal", it[3], "rate", rate.stripTrailingZeros().toPlainString(), "value", it[5], "code", it[6],
                "content", rows(it[7]), "sellRemark", rows(it[8])));
    }

    /** "title=text;title=text" as the JSON array string the item page parses. */
    private String rows(String spec) {
        List<Object> list = new ArrayList<>();
        for (String row : spec.split(";")) list.add(map("title", row.split("=")[0], "content", row.split("=")[1]));
        return gson.toJson(list);
    }

    private Object orderSubmit(User u, String itemId) {
        String[] it = item(itemId);
        if (it == null) throw new Fail(NOT_FOUND, "商品不存在");
        String orderNo = "OD" + today.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", ++seq);
        u.orders.add(0, new String[]{orderNo, it[2], shop(it[1])[1], it[4], today.toString()});
        Integer n = sold.get(it[1]);
        sold.put(it[1], n == null ? 1 : n + 1);
        return map("orderNo", orderNo);
    }

    private Object orderList(User u) {
        List<Object> rows = new ArrayList<>();
        for (String[] o : u.orders) {
            rows.add(map("orderNo", o[0], "itemName", o[1], "shopName", o[2], "price", o[3], "orderTime", o[4]));
        }
        return map("orderList", rows);
    }

    // ---- small helpers ----

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String arg(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    private static String m(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean sameMoney(String text, BigDecimal v) {
        try {
            return new BigDecimal(text).compareTo(v) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static boolean luhn(String n) {
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static String tail(String card) {
        return card == null ? "" : card.substring(card.length() - 4);
    }

    private static String maskCard(String card) {
        return card == null ? "" : card.substring(0, 4) + " **** **** " + tail(card);
    }

    private static String bankName(String card) {
        for (String[] b : BANKS) if (card != null && card.startsWith(b[0])) return b[1];
        return "银联借记卡";
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private static int number(String s) {
        String digits = s.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The update download: a few KB of bytes standing in for an APK. */
    private static byte[] apk() {
        byte[] text = "stand-in update package\n".getBytes(StandardCharsets.US_ASCII);
        byte[] b = new byte[6144];
        for (int i = 0; i < b.length; i++) b[i] = text[i % text.length];
        return b;
    }

    private static int shopColour(String shopId) {
        String[] s = shop(shopId);
        return s == null ? 0x888888 : Integer.parseInt(s[6].split(":")[1].split("\\|")[0].substring(1), 16);
    }

    /** A 96x96 PNG of one colour: the shop's picture. */
    private static byte[] png(int rgb) throws IOException {
        int size = 96;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        DeflaterOutputStream d = new DeflaterOutputStream(z);
        d.write(raw.toByteArray());
        d.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        ByteBuffer b = ByteBuffer.allocate(12 + data.length);
        b.putInt(data.length).put(type.getBytes(StandardCharsets.US_ASCII)).put(data);
        CRC32 crc = new CRC32();
        crc.update(b.array(), 4, 4 + data.length);
        b.putInt((int) crc.getValue());
        out.write(b.array(), 0, b.capacity());
    }
}
