// Stand-in for the app's weather API server (the Retrofit interfaces in hu.gallaren.idokep.data.remote.data): answers are computed from each request and the data files in stubs/server/data. The sky-image map's live Socket.IO socket is served at /socket.io/ by a small Engine.IO v4 long-polling server (below).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.time.*;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Usage: java stubs/server/AppServer.java [port] (default 8090); endpoints under http://127.0.0.1:PORT/api/. */
@SuppressWarnings("unchecked")
public class AppServer {
    static final ZoneId ZONE = ZoneId.of("Europe/Budapest");
    static final List<String> SKY = List.of("001", "010", "021", "022", "023", "052", "053", "070");
    static final String[] SKY_TITLE = {"Clear", "Sunny", "Lightly cloudy", "Cloudy", "Heavily cloudy", "Light rain", "Rain", "Snow"};

    final Path dataDir, uploadDir;
    final List<Map<String, Object>> cities, stations, users, sightings = new ArrayList<>();
    final Map<String, Object> content, maps, extras;
    final Map<String, Map<String, Object>> photos = new LinkedHashMap<>(), pushDevices = new HashMap<>();
    final Set<String> reportedPhotos = new HashSet<>();
    // -Dimg.failing=PREFIX,...: for each, the first image asked for whose name starts so fails (a download that breaks); asked again, it is served
    final Set<String> failingImages = Collections.synchronizedSet(new HashSet<>(List.of(System.getProperty("img.failing", "").split(","))));
    int nextId = 101;

    AppServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        uploadDir = Files.createTempDirectory("idokep-stub-uploads");
        cities = list(load("cities.json"));
        stations = list(load("stations.json"));
        Map<String, Object> u = map(load("users.json"));
        users = new ArrayList<>(list(u.get("users")));
        long now = Instant.now().getEpochSecond();
        for (Map<String, Object> s : AppServer.<Map<String, Object>>list(u.get("sightings")))
            addSighting((String) s.get("id"), (String) s.get("username"), num(s.get("latitude")), num(s.get("longitude")),
                    (String) s.get("sky_type"), null, (String) s.get("comment"), now - (long) num(s.get("hoursAgo")) * 3600);
        content = map(load("content.json"));
        for (Map<String, Object> p : AppServer.<Map<String, Object>>list(content.get("gallery"))) photos.put((String) p.get("id"), new LinkedHashMap<>(p));
        maps = map(load("maps.json"));
        extras = map(load("extras.json"));
    }

    Object load(String name) throws IOException { return new Json(Files.readString(dataDir.resolve(name))).parse(); }

    public static void main(String[] args) throws IOException {
        Path data = Path.of("stubs/server/data");
        AppServer app = new AppServer(Files.isDirectory(data) ? data : Path.of("data"));
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", app::handle);
        server.createContext("/socket.io/", app::socket);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool()); // a socket's long poll waits while other requests are answered
        server.start();
        System.out.println("idokep stand-in server on http://127.0.0.1:" + port + "/api/");
    }

    // ---- request plumbing ----

    static final class Reply extends RuntimeException {
        final int status;
        Reply(int status, String message) { super(message); this.status = status; }
    }

    void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] raw;
        String type = "application/json; charset=utf-8", path = ex.getRequestURI().getRawPath();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/";
            if (path.startsWith("/api/img/")) {
                if (failingImages.removeIf(p -> !p.isEmpty() && path.substring(9).startsWith(p))) throw new Reply(503, "Image unavailable");
                raw = image(path.substring(9));
                type = "image/png";
            } else if (path.startsWith("/api/files/")) {
                Path f = uploadDir.resolve(Path.of(path.substring(11)).getFileName().toString());
                if (!Files.isRegularFile(f)) throw new Reply(404, "No such file");
                raw = Files.readAllBytes(f);
                type = "application/octet-stream";
            } else synchronized (this) {
                raw = Json.write(route(ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()), body, base,
                        ex.getRequestHeaders().getFirst("Content-Type"))).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = e instanceof Reply ? ((Reply) e).status : 400;
            raw = Json.write(error(e instanceof Reply ? e.getMessage() : "Bad request: " + e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, raw.length);
        ex.getResponseBody().write(raw);
        ex.close();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.putIfAbsent(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
        return q;
    }

    static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static Map<String, Object> json(byte[] body) {
        Object o = new Json(new String(body, StandardCharsets.UTF_8)).parse();
        if (!(o instanceof Map)) throw new Reply(400, "JSON object body expected");
        return map(o);
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v == null || v.toString().isBlank()) throw new Reply(400, "Missing " + key);
        return v.toString();
    }

    static double num(Object o) { return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(o.toString()); }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static <T> List<T> list(Object o) { return (List<T>) o; }

    static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    static Object error(String message) { return o("error", o("message", message)); }

    static final Pattern WITH_ARG = Pattern.compile("(cities_coord|weather|current_weather|radar|radar_frames)/([^/]+)/?");
    static final Pattern STATION = Pattern.compile("station_measurements/&user=([^&]*)&fields=([^&/]*)/?");

    Object route(String method, String path, Map<String, String> q, byte[] body, String base, String contentType) {
        String p = path.startsWith("/api/") ? path.substring(5) : path;
        Matcher m = WITH_ARG.matcher(p);
        if (method.equals("GET") && m.matches()) {
            String arg = dec(m.group(2));
            switch (m.group(1)) {
                case "cities_coord": return searchCities(arg);
                case "weather": return weather(city(arg), base, q.getOrDefault("lang", "en"));
                case "current_weather": return currentWeather(city(arg));
                case "radar": return radar(city(arg), base);
                default: return radarFrames(arg, base);
            }
        }
        if ((m = STATION.matcher(p)).matches()) return stationMeasurements(dec(m.group(1)), dec(m.group(2)), true);
        switch (method + " " + p) {
            case "POST closest_city/": return closestCity(json(body));
            case "POST city/": return resolveCity(json(body));
            case "POST nowcast/": return nowcast(json(body));
            case "GET maps": return o("items", mapItems(base));
            case "GET maps_int/": return o("items", internationalMaps(base));
            case "GET water_temperatures/": return o("temperatures", waterTemperatures());
            case "GET globalHoterkep/": return overlay(q, true);
            case "GET globalIdokep/": return overlay(q, false);
            case "GET cameras/": return o("items", cameras(base));
            case "POST camera_details/": return cameraDetails(json(body), base);
            case "GET photos/": return gallery(base);
            case "POST photo_like/": return photo(json(body), true);
            case "POST photo_report/": return photo(json(body), false);
            case "GET news/": return news(base);
            case "GET stories/": return stories(q.get("user"), q.getOrDefault("location", ""), base);
            case "POST sight_login/": return login(json(body));
            case "POST lostpass/": return forgotPassword(json(body));
            case "POST sight_registration/": return register(json(body));
            case "POST sight_send/": return sendSighting(json(body), base);
            case "POST sight_lists/": return o("items", sightingList(str(json(body), "username")));
            case "POST sight_report/": return reportSighting(json(body));
            case "POST video_upload/": return uploadVideo(q, body, contentType, base);
            case "POST android_push/": return push(json(body));
            case "GET android_push/": return o("device", pushDevices.get(q.get("device_id"))); // what a device registered
            case "POST station_measurements/": {
                Map<String, Object> b = json(body);
                return stationMeasurements(str(b, "user"), (String) b.getOrDefault("fields", "hom"), false);
            }
            case "GET /rss/android_ads.json": return adverts(base);
            default: throw new Reply(404, "Unknown endpoint " + method + " " + path);
        }
    }

    // ---- places ----

    static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    Map<String, Object> findCity(String name) {
        for (Map<String, Object> c : cities) if (fold((String) c.get("city")).equals(fold(name))) return c;
        return null;
    }

    Map<String, Object> city(String name) {
        Map<String, Object> c = findCity(name);
        if (c == null) throw new Reply(404, "Unknown city: " + name);
        return c;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    /** The nearest city within 100 km, or null. */
    Map<String, Object> nearestCity(double lat, double lon) {
        Map<String, Object> best = null;
        double bestD = 100;
        for (Map<String, Object> c : cities) {
            double d = distanceKm(lat, lon, num(c.get("latitude")), num(c.get("longitude")));
            if (d <= bestD) { bestD = d; best = c; }
        }
        return best;
    }

    Object closestCity(Map<String, Object> b) {
        Map<String, Object> c = nearestCity(num(b.get("latitude")), num(b.get("longitude")));
        return c == null ? o("city", "", "error", o("message", "No city within 100 km")) : o("city", c.get("city"), "error", null);
    }

    Object searchCities(String query) {
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> c : cities)
            if (fold((String) c.get("city")).startsWith(fold(query)))
                found.add(o("city", c.get("city"), "latitude", c.get("latitude"), "longitude", c.get("longitude")));
        return o("cities", found);
    }

    Object resolveCity(Map<String, Object> b) {
        Map<String, Object> c = findCity(str(b, "city"));
        return c == null ? o("city", null, "error", o("message", "Unknown city: " + b.get("city")))
                : o("city", o("latitude", c.get("latitude"), "longitude", c.get("longitude")), "error", null);
    }

    // ---- weather model: season, time of day and smooth regional noise ----

    static double noise(double lat, double lon, long k, int salt) {
        long h = Math.round(lat) * 0x9E3779B97F4A7C15L ^ Math.round(lon) * 0xC2B2AE3D27D4EB4FL ^ k * 0x165667B19E3779F9L ^ salt * 0x27D4EB2F165667C5L;
        h ^= h >>> 33; h *= 0xff51afd7ed558ccdL; h ^= h >>> 33; h *= 0xc4ceb9fe1a85ec53L; h ^= h >>> 33;
        return (h >>> 11) * 0x1.0p-53;
    }

    static double smooth(double lat, double lon, double hours, double period, int salt) {
        long k = (long) Math.floor(hours / period);
        double f = hours / period - k, a = noise(lat, lon, k, salt);
        return a + (noise(lat, lon, k + 1, salt) - a) * f * f * (3 - 2 * f);
    }

    static double season(ZonedDateTime t, int lagDays) { return -Math.cos(2 * Math.PI * (t.getDayOfYear() - lagDays) / 365.25); }

    static final class Wx {
        double temp, cloud, rain, rainChance, wind;
        int windDir;

        String sky(boolean night) {
            if (cloud > 0.78) return temp <= 0 ? "070" : cloud > 0.9 ? "053" : "052";
            return cloud < 0.25 ? (night ? "001" : "010") : cloud < 0.45 ? "021" : cloud < 0.62 ? "022" : "023";
        }
    }

    static Wx weatherAt(double lat, double lon, double elev, ZonedDateTime t) {
        double hours = t.toEpochSecond() / 3600.0, hour = t.getHour() + t.getMinute() / 60.0;
        Wx w = new Wx();
        w.cloud = smooth(lat, lon, hours, 9, 1);
        w.temp = 11.5 + 12.5 * season(t, 20) - (lat - 47) * 0.7 - elev * 0.0065
                + 4.5 * Math.sin(2 * Math.PI * (hour - 9) / 24) * (1 - 0.6 * w.cloud) + (smooth(lat, lon, hours, 72, 2) - 0.5) * 10;
        w.rain = w.cloud > 0.78 ? (w.cloud - 0.78) * 10 : 0;
        w.rainChance = Math.max(0, Math.min(1, (w.cloud - 0.5) / 0.4));
        w.wind = 5 + smooth(lat, lon, hours, 12, 3) * 55;
        w.windDir = (int) (smooth(lat, lon, hours, 24, 4) * 8) % 8;
        return w;
    }

    static Wx weatherAt(Map<String, Object> place, ZonedDateTime t) {
        return weatherAt(num(place.get("latitude")), num(place.get("longitude")), num(place.getOrDefault("elev", 100)), t);
    }

    /** Sunrise and sunset (local time) from the solar declination and hour angle. */
    static LocalTime[] sun(Map<String, Object> place, LocalDate day) {
        double lat = Math.toRadians(num(place.get("latitude"))), decl = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (day.getDayOfYear() + 10) / 365.0));
        double cosW = (Math.sin(Math.toRadians(-0.83)) - Math.sin(lat) * Math.sin(decl)) / (Math.cos(lat) * Math.cos(decl));
        double w = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosW)))) / 15, noon = 12 - num(place.get("longitude")) / 15;
        ZonedDateTime midnight = day.atStartOfDay(ZoneOffset.UTC);
        return new LocalTime[]{midnight.plusSeconds((long) ((noon - w) * 3600)).withZoneSameInstant(ZONE).toLocalTime().withSecond(0).withNano(0),
                midnight.plusSeconds((long) ((noon + w) * 3600)).withZoneSameInstant(ZONE).toLocalTime().withSecond(0).withNano(0)};
    }

    static String sky(Map<String, Object> place, ZonedDateTime t) {
        LocalTime[] s = sun(place, t.toLocalDate());
        return weatherAt(place, t).sky(t.toLocalTime().isBefore(s[0]) || t.toLocalTime().isAfter(s[1]));
    }

    static String skyTitle(String code) { return SKY_TITLE[SKY.indexOf(code)]; }

    static double round1(double v) { return Math.round(v * 10) / 10.0; }

    static String r(double v) { return String.valueOf(Math.round(v)); }

    /** One day's [max, min, rain sum, max wind, snow sum (what falls at 0°C or below)]. */
    static double[] dayStats(Map<String, Object> place, LocalDate d) {
        double[] s = {-99, 99, 0, 0, 0};
        for (int h = 0; h < 24; h++) {
            Wx w = weatherAt(place, d.atTime(h, 0).atZone(ZONE));
            s[0] = Math.max(s[0], w.temp); s[1] = Math.min(s[1], w.temp); s[2] += w.rain; s[3] = Math.max(s[3], w.wind);
            s[4] += w.temp <= 0 ? w.rain : 0;
        }
        return s;
    }

    Object weather(Map<String, Object> place, String base, String lang) {
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        Locale locale = Locale.forLanguageTag(lang);
        List<Object> hours = new ArrayList<>(), days = new ArrayList<>(), weatherMaps = new ArrayList<>();
        for (int i = 1; i <= 24; i++) {
            ZonedDateTime t = now.truncatedTo(ChronoUnit.HOURS).plusHours(i);
            Wx w = weatherAt(place, t);
            String sky = sky(place, t);
            hours.add(o("time", String.valueOf(t.toEpochSecond()), "sky", sky, "sky_title", skyTitle(sky), "temp", r(w.temp),
                    "rain", String.valueOf(round1(w.rain)), "rain_percentage", r(w.rainChance * 100),
                    "wind_direction", String.valueOf(w.windDir * 45), "wind_speed", r(w.wind)));
        }
        List<String> holidays = list(extras.get("holidays"));
        double[] today = dayStats(place, now.toLocalDate());
        StringBuilder week = new StringBuilder(), next = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            LocalDate d = now.toLocalDate().plusDays(i);
            double[] s = dayStats(place, d);
            String sky = weatherAt(place, d.atTime(13, 0).atZone(ZONE)).sky(false), weekday = d.getDayOfWeek().getDisplayName(TextStyle.FULL, locale);
            LocalTime[] sun = sun(place, d);
            if (i >= 1 && i <= 3) next.append(weekday).append(' ').append(r(s[1])).append("..").append(r(s[0])).append("°C; ");
            if (i < 7) week.append(weekday).append(' ').append(r(s[0])).append("°C; ");
            days.add(o("day", String.valueOf(d.getDayOfMonth()), "time", String.valueOf(d.atStartOfDay(ZONE).toEpochSecond()), "weekday", d.getDayOfWeek().getDisplayName(TextStyle.SHORT, locale),
                    "day_title", i == 0 ? "Today" : i == 1 ? "Tomorrow" : weekday, "sky", sky, "sky_title", skyTitle(sky),
                    "temp_max", r(s[0]), "temp_min", r(s[1]), "sunrise", String.valueOf(d.atTime(sun[0]).atZone(ZONE).toEpochSecond()), "sunset", String.valueOf(d.atTime(sun[1]).atZone(ZONE).toEpochSecond()),
                    "warn_icon", s[3] >= 45 ? "wind" : null, "warn_text", s[3] >= 45 ? "Strong wind gusts" : null,
                    "holiday", d.getDayOfWeek() == DayOfWeek.SUNDAY || holidays.contains(String.format("%02d-%02d", d.getMonthValue(), d.getDayOfMonth())),
                    "ad_icon", null));
        }
        Wx cur = weatherAt(place, now);
        String sky = sky(place, now), name = (String) place.get("city");
        String text = String.format("%s: %s, %s°C now; today between %s and %s°C.", name, skyTitle(sky), r(cur.temp), r(today[1]), r(today[0]));
        String dress = cur.temp < 5 ? "Winter coat" : cur.temp < 15 ? "Jacket" : cur.temp < 22 ? "Sweater" : "T-shirt";
        Map<String, Object> water = new HashMap<>();
        for (Map<String, Object> w : waters()) if (w.get("key") != null) water.put((String) w.get("key"), Math.round(waterTemp(w, now)));
        for (Map<String, Object> wm : AppServer.<Map<String, Object>>list(maps.get("weather_maps")))
            weatherMaps.add(o("id", wm.get("id"), "ct", null, "title", wm.get("title"), "type", wm.get("type"), "src", base + "img/map_" + wm.get("type") + ".png"));
        int month = now.getMonthValue(), hu = Boolean.TRUE.equals(place.get("hu")) ? 1 : 0;
        boolean pollen = month >= 3 && month <= 10, snow = month >= 12 || month <= 3;
        return o("today", o("city", name, "title", skyTitle(sky), "text", text, "author", "Stand-in forecast model",
                        "updated", now.toLocalTime().withSecond(0).withNano(0).toString(), "image", base + "img/sky_" + sky + ".png",
                        "dress_image", base + "img/dress_" + fold(dress).replace(' ', '_') + ".png", "dress_title", dress,
                        "dress_video_mp4_light", null, "dress_video_mp4_dark", null, "dress_video_autoplay_ms", null,
                        "dress_video_loop_number", null, "dress_av", null, "dress_ct", null),
                "next_hours", hours, "next_days", days,
                "forecast_text", o("front", today[3] >= 45 ? "A windy front crosses the region." : "No front is expected.",
                        "title", text, "next_days", next.toString().trim(), "this_week", week.toString().trim()),
                "pollen", pollen ? pollen(month) : null, "snow_report", snow ? snowReport(now) : null,
                "human_forecast", today[2] > 1 ? "Take an umbrella." : "A dry day.",
                "driving_forecast", today[1] <= 0 && today[2] > 0 ? "Icy roads are possible." : "Normal driving conditions.",
                "balaton", "Balaton water: " + water.get("balaton_temp") + "°C", "balaton_temp", water.get("balaton_temp"),
                "fertoto_temp", water.get("fertoto_temp"), "velencei_temp", water.get("velencei_temp"), "tiszato_temp", water.get("tiszato_temp"),
                "maps", weatherMaps,
                "contents", o("current_weather", 1, "front", 1, "36hour", 1, "forecastbox", 1, "maps", hu, "longterm_days", 1, "gallery", 1,
                        "news", 1, "webcams", 1, "human_forecast", 1, "driving_forecast", 1, "snow_report", snow ? 1 : 0,
                        "pollen", pollen ? 1 : 0, "balaton", hu, "abroad", 1 - hu, "stories", 1),
                "video_receiver", base + "video_upload/", "sdk", o("ixdatra_android", 1));
    }

    Object pollen(int month) {
        List<Object> list = new ArrayList<>();
        String top = "none";
        for (Map<String, Object> p : AppServer.<Map<String, Object>>list(extras.get("pollen"))) {
            int from = (int) num(p.get("from")), to = (int) num(p.get("to"));
            String level = month < from || month > to ? "low" : month == (from + to) / 2 ? "high" : "medium";
            if (!level.equals("low")) top = p.get("pollen") + " (" + level + ")";
            list.add(o("pollen", p.get("pollen"), "value", level));
        }
        return o("title", "Pollen", "desc", "Strongest: " + top, "stations", list);
    }

    Object snowReport(ZonedDateTime now) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> r : AppServer.<Map<String, Object>>list(extras.get("resorts")))
            list.add(o("location", r.get("location"), "depth", Math.max(0, Math.round((3 - 11.5 - 12.5 * season(now, 20) + num(r.get("elev")) * 0.0065) * 8)) + " cm"));
        return o("title", "Snow report", "desc", "Depth estimated from the season and altitude.", "resorts", list);
    }

    Object currentWeather(Map<String, Object> place) {
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        Wx w = weatherAt(place, now);
        double[] d = dayStats(place, now.toLocalDate());
        List<Object> today = alerts(d[0], d[1], d[2], d[3], d[4]);
        return o("sky", sky(place, now), "temp", Math.round(w.temp), "image_src", null, "image_author", null,
                "alert", o("text", today.isEmpty() ? null : "Weather warning in " + place.get("city"), "today", today, "now", alerts(w.temp, w.temp, w.rain, w.wind, w.temp <= 0 ? w.rain : 0)));
    }

    // the app's alert types (AlertType's titles: hoseg heat, fagy frost, szel wind, eso rain, ho snow) and levels 1-3 (AlertLevel)
    static List<Object> alerts(double max, double min, double rain, double wind, double snow) {
        List<Object> a = new ArrayList<>();
        if (max >= 30) a.add(o("type", "hoseg", "level", max >= 38 ? 3 : max >= 35 ? 2 : 1));
        if (min <= -10) a.add(o("type", "fagy", "level", min <= -20 ? 3 : min <= -15 ? 2 : 1));
        if (wind >= 45) a.add(o("type", "szel", "level", wind >= 58 ? 3 : wind >= 55 ? 2 : 1));
        if (rain - snow >= 10) a.add(o("type", "eso", "level", rain - snow >= 30 ? 3 : rain - snow >= 20 ? 2 : 1));
        if (snow >= 5) a.add(o("type", "ho", "level", snow >= 15 ? 3 : snow >= 10 ? 2 : 1));
        return a;
    }

    /** Rain probability in 10-minute steps for the next two hours, keyed by ISO time. */
    Object nowcast(Map<String, Object> b) {
        ZonedDateTime start = ZonedDateTime.now(ZONE).truncatedTo(ChronoUnit.MINUTES);
        start = start.minusMinutes(start.getMinute() % 10);
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i <= 12; i++) {
            ZonedDateTime t = start.plusMinutes(10L * i);
            out.put(t.toOffsetDateTime().toString(), Math.round(weatherAt(num(b.get("latitude")), num(b.get("longitude")), 100, t).rainChance * 100));
        }
        return out;
    }

    // ---- maps, radar, overlays, water ----

    static List<Long> frameTimes(long step, int past, int future) {
        long now = Instant.now().getEpochSecond() / step * step;
        List<Long> t = new ArrayList<>();
        for (long i = -past + 1; i <= future; i++) t.add(now + i * step);
        return t;
    }

    /** A place's live radar: its frames of the last hour; for a place whose "radar" is "video" with its video too, and for
     *  one with a "radar_news" id that news item (isradar 0: its picture and its page) in place of the radar. */
    Object radar(Map<String, Object> place, String base) {
        double lat = num(place.get("latitude")), lon = num(place.get("longitude"));
        String city = fold((String) place.get("city")), video = base + "files/radar_" + city;
        List<Object> frames = new ArrayList<>();
        for (long t : frameTimes(300, 12, 0)) frames.add(base + "img/radar_" + city + "_" + t + ".png");
        boolean withVideo = "video".equals(place.get("radar"));
        Map<String, Object> radar = o("enabled", 1, "frames", frames, "text", "Radar around " + place.get("city"), "url", base + "radar/" + place.get("city"),
                "isradar", 1, "imagex", 512, "imagey", 512, "top_left_coords", o("latitude", round1(lat + 1), "longitude", round1(lon - 1.5)),
                "bottom_right_coords", o("latitude", round1(lat - 1), "longitude", round1(lon + 1.5)), "projection", "mercator",
                "video", withVideo ? o("webm", video + ".webm", "mp4", video + ".mp4") : null,
                "video_hd", withVideo ? o("webm", video + "_hd.webm", "mp4", video + "_hd.mp4") : null, "mercator_left", tileX(lon - 1.5), "mercator_right", tileX(lon + 1.5),
                "mercator_top", tileY(lat + 1), "mercator_bottom", tileY(lat - 1), "mercator_zoom", 8);
        for (Map<String, Object> n : AppServer.<Map<String, Object>>list(content.get("news"))) {
            if (!n.get("id").equals(place.get("radar_news"))) continue;
            radar.putAll(o("isradar", 0, "frames", List.of(base + "img/news_" + n.get("id") + ".png"), "text", n.get("title"),
                    "url", base + "news/" + n.get("id"), "imagex", 160, "imagey", 120));
        }
        return o("radar", radar);
    }

    static int tileX(double lon) { return (int) Math.floor((lon + 180) / 360 * 256); }

    static int tileY(double lat) {
        double r = Math.toRadians(lat);
        return (int) Math.floor((1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * 256);
    }

    List<Object> mapItems(String base) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> m : AppServer.<Map<String, Object>>list(maps.get("maps"))) {
            String id = (String) m.get("id"), img = base + "img/map_" + id;
            items.add(o("id", id, "type", m.get("type"), "name", m.get("name"), "info", m.get("info"), "preview", img + "_preview.png",
                    "data", base + "radar_frames/" + id + "/", "water", Boolean.TRUE.equals(m.get("water")) ? base + "water_temperatures/" : null,
                    "archive_map_url", null, "top_left_coords", m.get("top_left_coords"), "bottom_right_coords", m.get("bottom_right_coords"),
                    "image", img + ".png", "image_med", img + "_med.png", "image_low", img + "_low.png", "image_night", img + "_night.png",
                    "image_night_low", img + "_night_low.png", "image_night_med", img + "_night_med.png", "regions", regions(base, m.get("regions")),
                    "socket", Boolean.TRUE.equals(m.get("socket")) ? List.of(base.replace("/api/", "/"), o("transports", List.of("polling"), "reconnection delay", 5000, "path", "/socket.io")) : null, "socket3", null));
        }
        return items;
    }

    // a map's regions as MapRegionResponse objects, each with an icon (and its images) served by img/
    List<Object> regions(String base, Object data) {
        if (data == null) return null;
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> r : AppServer.<Map<String, Object>>list(data)) {
            Map<String, Object> region = new LinkedHashMap<>(r);
            region.put("icon", base + "img/region_" + ((String) r.get("name")).replace(' ', '_') + ".png");
            for (String image : List.of("image", "background_low", "background_high")) // the water map's background, by speed
                if (r.get(image) != null) region.put(image, base + r.get(image));
            if (r.get("anim") != null) region.put("anim", AppServer.<String>list(r.get("anim")).stream().map(a -> base + a).toList()); // an animated region's frames
            items.add(region);
        }
        return items;
    }

    List<Object> internationalMaps(String base) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> m : AppServer.<Map<String, Object>>list(maps.get("maps_int")))
            items.add(o("id", m.get("id"), "type", m.get("type"), "name", m.get("name"), "feed", base + "radar_frames/" + m.get("id") + "/",
                    "info", m.get("info"), "tiles", base + "img/tiles_" + m.get("id") + "/", "preview", base + "img/map_" + m.get("id") + "_preview.png"));
        return items;
    }

    /** The last nine frames of a map, ten minutes apart, and three predicted ones. */
    Object radarFrames(String id, String base) {
        List<Object> urls = new ArrayList<>(), times = new ArrayList<>(), predicted = new ArrayList<>();
        long now = Instant.now().getEpochSecond();
        for (long t : frameTimes(600, 9, 3)) {
            urls.add(base + "img/frame_" + id + "_" + t + ".png");
            times.add(t);
            predicted.add(t > now);
        }
        return o("radar", o("urls", urls, "timestamps", times, "predicted", predicted));
    }

    List<Map<String, Object>> waters() { return list(maps.get("waters")); }

    /** Water follows the air's seasonal mean a month late; lakes stay above freezing, the sea above 12. */
    static double waterTemp(Map<String, Object> w, ZonedDateTime t) {
        boolean sea = "sea".equals(w.get("source"));
        return round1(Math.max(sea ? 12 : 0.5, 12 + 13 * season(t, sea ? 50 : 35) + num(w.get("offset"))));
    }

    List<Object> waterTemperatures() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> w : waters())
            out.add(o("water-name", w.get("water-name"), "name", w.get("name"), "lat", w.get("lat"), "lon", w.get("lon"),
                    "temp", waterTemp(w, ZonedDateTime.now(ZONE)), "source", w.get("source"), "zoom", w.get("zoom"), "is-hungary", w.get("is-hungary")));
        return out;
    }

    /** Rows of [temperature or sky code, latitude, longitude, title, time] for the places inside the box a..d (W, S, E, N). */
    Object overlay(Map<String, String> q, boolean temperature) {
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> c : cities) {
            double lat = num(c.get("latitude")), lon = num(c.get("longitude"));
            if (lon < num(q.get("a")) || lat < num(q.get("b")) || lon > num(q.get("c")) || lat > num(q.get("d"))) continue;
            rows.add(List.of(temperature ? Math.round(weatherAt(c, now).temp) : sky(c, now), lat, lon, c.get("city"), now.toEpochSecond()));
        }
        return o("datas", rows);
    }

    // ---- cameras, gallery, news, stories, adverts ----

    List<Object> cameras(String base) {
        long shot = Instant.now().getEpochSecond() / 600 * 600;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : AppServer.<Map<String, Object>>list(content.get("cameras"))) {
            String img = base + "img/cam_" + c.get("id") + "_";
            out.add(o("id", c.get("id"), "user", c.get("user"), "title", c.get("title"), "url", base + "cameras/" + c.get("id"),
                    "image", img + shot + ".png", "image_lq", img + shot + "_lq.png", "latitude", c.get("latitude"), "longitude", c.get("longitude"),
                    "orientation", c.get("orientation"), "timelapse", img + "timelapse.png",
                    "live_url", Boolean.TRUE.equals(c.get("live")) ? img + "live.png" : null, "priority", c.get("priority")));
        }
        return out;
    }

    /** The camera's shots of the last two hours, newest first. */
    Object cameraDetails(Map<String, Object> b, String base) {
        String id = String.valueOf(b.getOrDefault("cameraId", b.get("id"))), img = base + "img/cam_" + id + "_";
        for (Map<String, Object> c : AppServer.<Map<String, Object>>list(content.get("cameras"))) {
            if (!id.equals(c.get("id"))) continue;
            List<Object> shots = new ArrayList<>();
            for (long t : frameTimes(600, 12, 0)) shots.add(0, img + t + ".png");
            return o("base_url", img, "hires_url", img + "hires.png", "shots", shots);
        }
        throw new Reply(404, "Unknown camera: " + id);
    }

    Object gallery(String base) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> p : photos.values())
            if (!reportedPhotos.contains(p.get("id")))
                items.add(o("id", p.get("id"), "user", p.get("user"), "path", base + "img/photo_" + p.get("id") + ".png", "cim", p.get("cim"), "likenum", p.get("likenum")));
        return o("items", items);
    }

    /** A like counts the photo's likes up; a report takes the photo out of the gallery. */
    Object photo(Map<String, Object> b, boolean like) {
        Map<String, Object> p = photos.get(str(b, "id"));
        str(b, "user");
        if (p == null) throw new Reply(404, "Unknown photo: " + b.get("id"));
        if (like) p.put("likenum", (long) num(p.get("likenum")) + 1);
        else reportedPhotos.add((String) p.get("id"));
        return o();
    }

    Object news(String base) {
        long now = Instant.now().getEpochSecond();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> n : AppServer.<Map<String, Object>>list(content.get("news"))) {
            String img = base + "img/news_" + n.get("id"), url = base + "news/" + n.get("id");
            items.add(o("id", n.get("id"), "title", n.get("title"), "author", n.get("author"), "description", n.get("description"),
                    "icon", img + "_icon.png", "picture", img + ".png", "picture_lq", img + "_lq.png", "url", url,
                    "mobile_url", url + "?mobile=1", "time", now - (long) num(n.get("hoursAgo")) * 3600));
        }
        items.sort(Comparator.comparing(n -> -(Long) n.get("time")));
        return o("items", items);
    }

    /** Stories for everyone and those of the given location. */
    Object stories(String user, String location, String base) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : AppServer.<Map<String, Object>>list(content.get("stories"))) {
            if (s.get("city") != null && !fold((String) s.get("city")).equals(fold(location))) continue;
            boolean video = "video".equals(s.get("mediaType")), link = s.get("outLink") != null;
            String media = base + "img/story_" + s.get("id");
            out.add(o("id", s.get("id"), "storyType", s.get("storyType"), "mediaType", s.get("mediaType"), "isLooped", video,
                    "mediaSrc", video ? base + "files/story_" + s.get("id") + ".mp4" : media + ".png", "haslink", link, "outLink", s.get("outLink"),
                    "author", s.get("author"), "authorLink", null, "thumbnail", media + "_thumb.png",
                    "impressionUrl", user == null ? null : base + "stories/?user=" + user, "buttonText", s.get("buttonText"),
                    "publishedDate", ZonedDateTime.now(ZONE).minusHours((long) num(s.get("hoursAgo"))).toOffsetDateTime().withNano(0).toString(),
                    "buttonCenterPosX", link ? 50 : null, "buttonCenterPosY", link ? 85 : null, "buttonSizeH", link ? 10 : null,
                    "buttonSizeW", link ? 40 : null, "buttonFontColor", link ? "255,255,255,255" : null, "buttonBgColor", link ? "21,101,192,255" : null));
        }
        return o("stories", out);
    }

    Object adverts(String base) {
        Map<String, Object> ads = o(), cfg = map(extras.get("ads"));
        String off = System.getProperty("ads.disabled"); // the slots turned off, when not those of extras.json
        List<String> disabled = off == null ? list(cfg.get("disabled")) : List.of(off.split(","));
        for (String slot : AppServer.<String>list(cfg.get("slots"))) {
            String img = base + "img/ad_" + slot;
            ads.put(slot, o("image_normal", img + "_normal.png", "image_large", img + "_large.png", "image_huge", img + "_huge.png",
                    "enabled", !disabled.contains(slot), "av", null, "av2", null, "ct", cfg.get("link") + slot, "rule", null,
                    "targeting_type", null, "rule_urls", null, "interval", cfg.get("interval"), "length", cfg.get("length"),
                    "x_pos", null, "y_pos", null, "zoomLevel", null));
        }
        ads.putAll(o("clothing", o("av", null, "av2", null, "ct", cfg.get("link") + "clothing", "measure_enabled", false),
                "nonconsent_ct", cfg.get("link") + "nonconsent", "nonconsent_image_normal", base + "img/ad_nonconsent_normal.png",
                "nonconsent_image_large", base + "img/ad_nonconsent_large.png", "nonconsent_image_huge", base + "img/ad_nonconsent_huge.png",
                "exceptions", cfg.get("exceptions")));
        return ads;
    }

    // ---- users, sightings, uploads, push ----

    Map<String, Object> user(String name) {
        for (Map<String, Object> u : users) if (u.get("username").equals(name)) return u;
        return null;
    }

    Map<String, Object> authenticate(Object name, Object password) {
        Map<String, Object> u = name == null ? null : user(name.toString());
        return u != null && u.get("password").equals(password) ? u : null;
    }

    static final Object WRONG_LOGIN = o("message", "Wrong user name or password");

    Object login(Map<String, Object> b) {
        Map<String, Object> u = authenticate(b.get("username"), b.get("password"));
        if (u == null) return o("cam", null, "error", WRONG_LOGIN);
        long last = 0;
        for (Map<String, Object> s : sightings) if (u.get("username").equals(s.get("username"))) last = Math.max(last, (Long) s.get("time"));
        return o("cam", o("name", u.get("username"), "permission", u.get("permission"), "lastpic", last, "automata", u.get("automata"), "error", null), "error", null);
    }

    Object forgotPassword(Map<String, Object> b) {
        String email = str(b, "email");
        for (Map<String, Object> u : users)
            if (email.equalsIgnoreCase((String) u.get("email"))) {
                System.out.println("password reminder for " + u.get("username") + " to " + email);
                return o("error", null);
            }
        return error("No user with this e-mail address");
    }

    Object register(Map<String, Object> b) {
        String name = str(b, "username"), password = str(b, "password"), email = str(b, "email");
        if (user(name) != null) return error("This user name is taken");
        if (!email.contains("@")) return error("Invalid e-mail address");
        if (password.length() < 6) return error("The password must be at least 6 characters");
        users.add(o("username", name, "password", password, "email", email, "city", b.get("city"), "permission", 0, "automata", 0));
        return o("error", null);
    }

    Map<String, Object> addSighting(String id, String user, double lat, double lon, String sky, String image, String comment, long time) {
        Map<String, Object> near = nearestCity(lat, lon);
        Map<String, Object> s = o("id", id != null ? id : "s" + nextId++, "username", user, "city", near == null ? null : near.get("city"),
                "sky_type", sky, "time", time, "image", image, "comment", comment, "source_device", "android",
                "temperature", Math.round(weatherAt(lat, lon, 100, Instant.ofEpochSecond(time).atZone(ZONE)).temp), "lat", lat, "lon", lon);
        sightings.add(s);
        broadcast(emit("ujegkep", skyImage(s)));
        return s;
    }

    // ---- the sky-image map's live socket: a small Engine.IO v4 long-polling server (what socket.io-client 2.x speaks,
    // with Socket.IO protocol 5 packets) at /socket.io/; each session's packets wait in its queue for the client's poll ----

    final Map<String, java.util.concurrent.BlockingQueue<String>> sockets = new java.util.concurrent.ConcurrentHashMap<>();

    static String emit(String event, Object data) { return "42" + Json.write(List.of(event, data)); }

    void broadcast(String packet) { for (Queue<String> q : sockets.values()) q.add(packet); }

    /** An observation as the socket's "ujegkep" event carries it (SkyImageEvent); its id is the number in the observation's id. */
    static Map<String, Object> skyImage(Map<String, Object> s) {
        return o("id", Long.parseLong(((String) s.get("id")).substring(1)), "ikon", s.get("sky_type"), "eszaki", s.get("lat"), "keleti", s.get("lon"),
                "time", s.get("time"), "tip", s.get("city"), "user", s.get("username"), "image", s.get("image"), "video", s.get("video"));
    }

    /** Handshake (no sid), the client's packets (POST) and its long poll (GET); a client that joins gets the observations and the night flag. */
    void socket(HttpExchange ex) throws IOException {
        // The EIO and transport query parameters are never read, so a client of any Engine.IO
        // version gets v4 packets; an Engine.IO v4 server refuses another protocol version with
        // 400 and code 5.
        String sid = query(ex.getRequestURI().getRawQuery()).get("sid"), out = "ok";
        java.util.concurrent.BlockingQueue<String> q = sid == null ? null : sockets.get(sid);
        int status = 200;
        if (sid == null) {
            sockets.put(sid = UUID.randomUUID().toString(), new java.util.concurrent.LinkedBlockingQueue<>());
            // The empty upgrades list keeps the client on long polling; an Engine.IO server that
            // supports WebSocket lists "websocket" here.
            out = "0" + Json.write(o("sid", sid, "upgrades", List.of(), "pingInterval", 25000, "pingTimeout", 20000, "maxPayload", 1000000));
        } else if (q == null) {
            status = 400;
            out = Json.write(o("code", 1, "message", "Session ID unknown"));
        } else if (ex.getRequestMethod().equals("POST")) {
            // Only CONNECT (40) and close (1) are acted on here: a pong (3) or an event the client
            // emits is dropped. A session lasts until its close packet, whereas an Engine.IO
            // server drops a session whose pong has not come within pingInterval plus pingTimeout.
            for (String packet : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("\u001e"))
                if (packet.startsWith("40")) synchronized (this) {
                    q.add("40" + Json.write(o("sid", sid)));
                    for (Map<String, Object> s : sightings) if (!s.containsKey("reported")) q.add(emit("ujegkep", skyImage(s)));
                    ZonedDateTime now = ZonedDateTime.now(ZONE);
                    LocalTime[] sun = sun(cities.get(0), now.toLocalDate());
                    q.add(emit("ejszaka", now.toLocalTime().isBefore(sun[0]) || now.toLocalTime().isAfter(sun[1])));
                    // the water map's socket: each station's temperature now ("ujadat", TemperatureItemEvent), "Automata" sources,
                    // with the distance to the nearest other station in km ("tav", by which the map thins its markers out)
                    for (Map<String, Object> st : stations)
                        q.add(emit("ujadat", o("tav", Math.round(stations.stream().filter(other -> other != st).mapToDouble(other -> distanceKm(num(st.get("latitude")),
                                num(st.get("longitude")), num(other.get("latitude")), num(other.get("longitude")))).min().orElse(0)), "eszaki", st.get("latitude"), "keleti", st.get("longitude"), "forras", "Automata",
                                "hom", Math.round(weatherAt(st, now).temp), "tip", st.get("fullnev"), "user", st.get("user"))));
                } else if (packet.equals("1")) sockets.remove(sid);
        } else try {
            // with nothing to send for a ping interval the server pings (the client answers "3" by POST)
            StringJoiner packets = new StringJoiner("\u001e").add(Objects.requireNonNullElse(q.poll(25, java.util.concurrent.TimeUnit.SECONDS), "2"));
            // A ping "2" is sent only when the 25-second wait found nothing queued, while an
            // Engine.IO v4 server pings on its own pingInterval timer whatever else it is sending.
            for (String more; (more = q.poll()) != null; ) packets.add(more);
            out = packets.toString();
        } catch (InterruptedException e) {
            out = "6";
        }
        byte[] raw = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(status, raw.length);
        ex.getResponseBody().write(raw);
        ex.close();
    }

    String store(String file, byte[] bytes, String base) {
        try {
            Files.write(uploadDir.resolve(file), bytes);
        } catch (IOException e) {
            throw new Reply(500, "Could not store " + file);
        }
        return base + "files/" + file;
    }

    Object sendSighting(Map<String, Object> b, String base) {
        Map<String, Object> u = authenticate(b.get("username"), b.get("password"));
        if (u == null) return o("id", null, "error", WRONG_LOGIN);
        Object image = b.get("image_content");
        Map<String, Object> s = addSighting(null, (String) u.get("username"), num(b.get("latitude")), num(b.get("longitude")), (String) b.get("sky_type"),
                image == null ? null : store("sight_" + nextId + ".jpg", Base64.getMimeDecoder().decode(image.toString()), base),
                (String) b.get("comment"), Instant.now().getEpochSecond());
        return o("id", s.get("id"), "error", null);
    }

    /** The user's observations, newest first, without the reported ones. */
    List<Object> sightingList(String user) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : sightings) {
            if (!user.equals(s.get("username")) || s.containsKey("reported")) continue;
            Map<String, Object> item = new LinkedHashMap<>(s);
            item.remove("username");
            out.add(0, item);
        }
        return out;
    }

    Object reportSighting(Map<String, Object> b) {
        if (authenticate(b.get("username"), b.get("password")) == null) return o("error", WRONG_LOGIN);
        String owner = str(b, "user"), time = str(b, "time");
        for (Map<String, Object> s : sightings)
            if (owner.equals(s.get("username")) && time.equals(String.valueOf(s.get("time")))) {
                s.put("reported", true);
                broadcast(emit("torol", skyImage(s).get("id")));
                return o("error", null);
            }
        return error("No such observation");
    }

    /** Stores the first part of the multipart body as the video of a new observation. */
    Object uploadVideo(Map<String, String> q, byte[] body, String contentType, String base) {
        Map<String, Object> u = authenticate(q.get("username"), q.get("password"));
        if (u == null) return o("id", null, "error", WRONG_LOGIN);
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!m.find()) throw new Reply(400, "multipart body expected");
        String all = new String(body, StandardCharsets.ISO_8859_1), boundary = "--" + m.group(1);
        int start = all.indexOf("\r\n\r\n", all.indexOf(boundary)) + 4, end = all.indexOf("\r\n" + boundary, start);
        if (start < 4 || end < start) throw new Reply(400, "Empty upload");
        String video = store("video_" + nextId + ".mp4", Arrays.copyOfRange(body, start, end), base);
        Map<String, Object> s = addSighting(null, (String) u.get("username"), num(q.get("latitude")), num(q.get("longitude")), q.get("sky_type"),
                video, q.getOrDefault("title", "") + ": " + q.getOrDefault("comment", ""), Instant.now().getEpochSecond());
        return o("id", s.get("id"), "error", null);
    }

    Object push(Map<String, Object> b) {
        String device = str(b, "device_id"), city = str(b, "city");
        if (findCity(city) == null) return error("Unknown city: " + city);
        pushDevices.put(device, b);
        return o("error", null);
    }

    // ---- stations: the last 24 hours of the requested fields ----

    Object stationMeasurements(String user, String fields, boolean full) {
        Map<String, Object> st = null;
        for (Map<String, Object> s : stations) if (s.get("user").equals(user)) st = s;
        if (st == null) throw new Reply(404, "Unknown station: " + user);
        List<String> wanted = Arrays.asList(fields.split(","));
        List<Object> data = new ArrayList<>();
        ZonedDateTime now = ZonedDateTime.now(ZONE).truncatedTo(ChronoUnit.HOURS);
        double rain24 = 0;
        for (int i = 23; i >= 0; i--) {
            Wx w = weatherAt(st, now.minusHours(i));
            rain24 += w.rain;
            double[] v = {w.temp, 1013 - num(st.get("elev")) / 8.3 - w.cloud * 12, w.windDir * 45, w.wind * 1.3, 45 + w.cloud * 50, w.rain, rain24};
            Map<String, Object> row = o("timestamp", now.minusHours(i).toEpochSecond());
            String[] keys = {"hom", "p", "szelirany", "szellokes", "rh", "csap1", "csap24"};
            for (int k = 0; k < (full ? keys.length : 1); k++) row.put(keys[k], wanted.contains(keys[k]) ? round1(v[k]) : null);
            data.add(row);
        }
        Map<String, Object> out = o("helyseg", st.get("helyseg"), "fullnev", st.get("fullnev"), "honlap", st.get("honlap"), "cam_jog", st.get("cam_jog"), "data", data);
        if (full) out.put("id", st.get("id"));
        return out;
    }

    /** A placeholder picture: one solid colour per name, with the name written on it. */
    static byte[] image(String name) {
        // the water map's backgrounds are as large as the water and station markers' places on them (WaterTemperatureStrategy's
        // marker sizes by network speed, landscape as the water map's bounds: 5880 x 4200, 2100 x 1500, 840 x 600)
        int[] size = name.startsWith("water_map_low") ? new int[] {840, 600} : name.startsWith("water_map_med") ? new int[] {2100, 1500}
                : name.startsWith("water_map") ? new int[] {5880, 4200} : new int[] {160, 120};
        BufferedImage img = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f));
        g.fillRect(0, 0, size[0], size[1]);
        g.setColor(Color.BLACK);
        g.drawString(name.replaceAll("\\.\\w+$", ""), 6, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new Reply(500, "Could not draw " + name);
        }
        return out.toByteArray();
    }

    /** A small JSON reader (objects, arrays, strings, numbers, literals) and writer. */
    static final class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        Object parse() {
            Object v = value();
            if (skip() < s.length()) throw new IllegalArgumentException("Trailing characters at " + i);
            return v;
        }

        int skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
            return i;
        }

        boolean next(char c) {
            if (skip() < s.length() && s.charAt(i) == c) { i++; return true; }
            return false;
        }

        void expect(char c) { if (!next(c)) throw new IllegalArgumentException("Expected " + c + " at " + i); }

        Object value() {
            if (next('{')) {
                Map<String, Object> m = new LinkedHashMap<>();
                if (next('}')) return m;
                do {
                    skip();
                    String k = string();
                    expect(':');
                    m.put(k, value());
                } while (next(','));
                expect('}');
                return m;
            }
            if (next('[')) {
                List<Object> l = new ArrayList<>();
                if (next(']')) return l;
                do l.add(value()); while (next(','));
                expect(']');
                return l;
            }
            if (skip() < s.length() && s.charAt(i) == '"') return string();
            for (String lit : new String[]{"true", "false", "null"})
                if (s.startsWith(lit, i)) { i += lit.length(); return lit.equals("null") ? null : lit.equals("true"); }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            if (n.isEmpty()) throw new IllegalArgumentException("Unexpected character at " + st);
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                else b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
            }
            return b.toString();
        }

        static String write(Object o) {
            if (o == null || o instanceof Boolean || o instanceof Long || o instanceof Integer) return String.valueOf(o);
            if (o instanceof Double) return (Double) o == Math.rint((Double) o) ? (long) (double) (Double) o + ".0" : o.toString();
            StringJoiner j;
            if (o instanceof Map) {
                j = new StringJoiner(",", "{", "}");
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) j.add(write(e.getKey().toString()) + ":" + write(e.getValue()));
                return j.toString();
            }
            if (o instanceof Collection) {
                j = new StringJoiner(",", "[", "]");
                for (Object e : (Collection<?>) o) j.add(write(e));
                return j.toString();
            }
            StringBuilder b = new StringBuilder("\"");
            for (char c : o.toString().toCharArray())
                b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            return b.append('"').toString();
        }
    }
}
