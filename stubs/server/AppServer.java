// Stand-in for the app's weather API server (the Retrofit interfaces in hu.gallaren.idokep.data.remote.data): answers are computed from each request and the data files in stubs/server/data.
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
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Usage: java stubs/server/AppServer.java [port] (default 8090); endpoints under http://127.0.0.1:PORT/api/. */
public class AppServer {
    static final ZoneId ZONE = ZoneId.of("Europe/Budapest");
    static final String[] SKY = {"001", "010", "021", "022", "023", "052", "053", "070"};
    static final String[] SKY_TITLE = {"Clear", "Sunny", "Lightly cloudy", "Cloudy", "Heavily cloudy", "Light rain", "Rain", "Snow"};
    static final String[] WIND_DIR = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    final Path dataDir;
    final Path uploadDir;
    final List<Map<String, Object>> cities, stations, users, sightings = new ArrayList<>();
    final Map<String, Object> content, maps, extras;
    final Map<String, Map<String, Object>> photos = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> pushDevices = new HashMap<>();
    final Set<String> reportedPhotos = new HashSet<>();
    int nextId = 1;

    @SuppressWarnings("unchecked")
    AppServer(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        uploadDir = Files.createTempDirectory("idokep-stub-uploads");
        cities = (List<Map<String, Object>>) load("cities.json");
        stations = (List<Map<String, Object>>) load("stations.json");
        Map<String, Object> u = (Map<String, Object>) load("users.json");
        users = new ArrayList<>((List<Map<String, Object>>) u.get("users"));
        long now = Instant.now().getEpochSecond();
        for (Map<String, Object> s : (List<Map<String, Object>>) u.get("sightings")) {
            addSighting((String) s.get("id"), (String) s.get("username"), num(s.get("latitude")), num(s.get("longitude")),
                    (String) s.get("sky_type"), null, (String) s.get("comment"), now - (long) num(s.get("hoursAgo")) * 3600);
        }
        content = (Map<String, Object>) load("content.json");
        for (Map<String, Object> p : (List<Map<String, Object>>) content.get("gallery")) photos.put((String) p.get("id"), new LinkedHashMap<>(p));
        maps = (Map<String, Object>) load("maps.json");
        extras = (Map<String, Object>) load("extras.json");
    }

    Object load(String name) throws IOException {
        return Json.parse(Files.readString(dataDir.resolve(name)));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path data = Path.of("stubs/server/data");
        if (!Files.isDirectory(data)) data = Path.of("data");
        AppServer app = new AppServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", app::handle);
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
        Object out;
        byte[] raw = null;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/api/";
            if (path.startsWith("/api/img/")) {
                raw = image(path.substring(9));
                type = "image/png";
                out = null;
            } else if (path.startsWith("/api/files/")) {
                Path f = uploadDir.resolve(Path.of(path.substring(11)).getFileName().toString());
                if (!Files.isRegularFile(f)) throw new Reply(404, "No such file");
                raw = Files.readAllBytes(f);
                type = "application/octet-stream";
                out = null;
            } else {
                synchronized (this) {
                    out = route(ex.getRequestMethod(), path, q, body, base, ex.getRequestHeaders().getFirst("Content-Type"));
                }
            }
        } catch (Reply r) {
            status = r.status;
            out = Json.obj("error", Json.obj("message", r.getMessage()));
        } catch (RuntimeException e) {
            status = 400;
            out = Json.obj("error", Json.obj("message", "Bad request: " + e));
        }
        if (raw == null) raw = Json.write(out).getBytes(StandardCharsets.UTF_8);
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

    @SuppressWarnings("unchecked")
    static Map<String, Object> json(byte[] body) {
        Object o = Json.parse(new String(body, StandardCharsets.UTF_8));
        if (!(o instanceof Map)) throw new Reply(400, "JSON object body expected");
        return (Map<String, Object>) o;
    }

    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v == null || v.toString().isBlank()) throw new Reply(400, "Missing " + key);
        return v.toString();
    }

    static double num(Object o) { return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(o.toString()); }

    Object route(String method, String path, Map<String, String> q, byte[] body, String base, String contentType) {
        Matcher m;
        if (!path.startsWith("/api/") && !path.equals("/rss/android_ads.json")) throw new Reply(404, "Unknown path " + path);
        String p = path.startsWith("/api/") ? path.substring(5) : path;
        boolean post = method.equals("POST");
        if (post && p.equals("closest_city/")) return closestCity(json(body));
        if ((m = Pattern.compile("cities_coord/([^/]+)/?").matcher(p)).matches()) return searchCities(dec(m.group(1)));
        if (post && p.equals("city/")) return resolveCity(json(body));
        if ((m = Pattern.compile("weather/([^/]+)/?").matcher(p)).matches()) return weather(city(dec(m.group(1))), base, q.getOrDefault("lang", "en"));
        if ((m = Pattern.compile("current_weather/([^/]+)/?").matcher(p)).matches()) return currentWeather(city(dec(m.group(1))));
        if ((m = Pattern.compile("radar/([^/]+)/?").matcher(p)).matches()) return radar(city(dec(m.group(1))), base);
        if (post && p.equals("nowcast/")) return nowcast(json(body));
        if (p.equals("maps") || p.equals("maps/")) return Json.obj("items", mapItems(base));
        if (p.equals("maps_int/")) return Json.obj("items", internationalMaps(base));
        if ((m = Pattern.compile("radar_frames/([^/]+)/?").matcher(p)).matches()) return radarFrames(dec(m.group(1)), base);
        if (p.equals("water_temperatures/")) return Json.obj("temperatures", waterTemperatures());
        if (p.equals("globalHoterkep/")) return overlay(q, true);
        if (p.equals("globalIdokep/")) return overlay(q, false);
        if (p.equals("cameras/")) return Json.obj("items", cameras(base));
        if (post && p.equals("camera_details/")) return cameraDetails(json(body), base);
        if (p.equals("photos/")) return gallery(base);
        if (post && p.equals("photo_like/")) return photo(json(body), true);
        if (post && p.equals("photo_report/")) return photo(json(body), false);
        if (p.equals("news/")) return news(base);
        if (p.equals("stories/")) return stories(q.get("user"), q.getOrDefault("location", ""), base);
        if (post && p.equals("sight_login/")) return login(json(body));
        if (post && p.equals("lostpass/")) return forgotPassword(json(body));
        if (post && p.equals("sight_registration/")) return register(json(body));
        if (post && p.equals("sight_send/")) return sendSighting(json(body), base);
        if (post && p.equals("sight_lists/")) return Json.obj("items", sightingList(str(json(body), "username")));
        if (post && p.equals("sight_report/")) return reportSighting(json(body));
        if (post && p.equals("video_upload/")) return uploadVideo(q, body, contentType, base);
        if (post && p.equals("android_push/")) return push(json(body));
        if (post && p.equals("station_measurements/")) {
            Map<String, Object> b = json(body);
            return stationMeasurements(str(b, "user"), (String) b.getOrDefault("fields", "hom"), false);
        }
        if ((m = Pattern.compile("station_measurements/&user=([^&]*)&fields=([^&/]*)/?").matcher(p)).matches())
            return stationMeasurements(dec(m.group(1)), dec(m.group(2)), true);
        if (p.equals("/rss/android_ads.json")) return adverts(base);
        throw new Reply(404, "Unknown endpoint " + method + " " + path);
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
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }

    Map<String, Object> nearestCity(double lat, double lon) {
        Map<String, Object> best = null;
        double bestD = Double.MAX_VALUE;
        for (Map<String, Object> c : cities) {
            double d = distanceKm(lat, lon, num(c.get("latitude")), num(c.get("longitude")));
            if (d < bestD) { bestD = d; best = c; }
        }
        return bestD <= 100 ? best : null;
    }

    Object closestCity(Map<String, Object> b) {
        Map<String, Object> c = nearestCity(num(b.get("latitude")), num(b.get("longitude")));
        return c == null ? Json.obj("city", "", "error", Json.obj("message", "No city within 100 km"))
                : Json.obj("city", c.get("city"), "error", null);
    }

    Object searchCities(String query) {
        List<Object> found = new ArrayList<>();
        String f = fold(query);
        for (Map<String, Object> c : cities)
            if (fold((String) c.get("city")).startsWith(f))
                found.add(Json.obj("city", c.get("city"), "latitude", c.get("latitude"), "longitude", c.get("longitude")));
        return Json.obj("cities", found);
    }

    Object resolveCity(Map<String, Object> b) {
        Map<String, Object> c = findCity(str(b, "city"));
        return c == null ? Json.obj("city", null, "error", Json.obj("message", "Unknown city: " + b.get("city")))
                : Json.obj("city", Json.obj("latitude", c.get("latitude"), "longitude", c.get("longitude")), "error", null);
    }

    // ---- weather model: season, time of day and smooth regional noise ----

    static double noise(double lat, double lon, long k, int salt) {
        long h = Math.round(lat) * 0x9E3779B97F4A7C15L ^ Math.round(lon) * 0xC2B2AE3D27D4EB4FL ^ k * 0x165667B19E3779F9L ^ salt * 0x27D4EB2F165667C5L;
        h ^= h >>> 33; h *= 0xff51afd7ed558ccdL; h ^= h >>> 33; h *= 0xc4ceb9fe1a85ec53L; h ^= h >>> 33;
        return (h >>> 11) * 0x1.0p-53;
    }

    static double smooth(double lat, double lon, double hours, double period, int salt) {
        long k = (long) Math.floor(hours / period);
        double f = hours / period - k, a = noise(lat, lon, k, salt), b = noise(lat, lon, k + 1, salt);
        return a + (b - a) * f * f * (3 - 2 * f);
    }

    static final class Wx {
        double temp, cloud, rain, rainChance, wind;
        int windDir;
        String sky(boolean night) {
            if (cloud > 0.78) return temp <= 0 ? "070" : cloud > 0.9 ? "053" : "052";
            return cloud < 0.25 ? (night ? "001" : "010") : cloud < 0.45 ? "021" : cloud < 0.62 ? "022" : "023";
        }
    }

    static Wx weatherAt(double lat, double lon, double elev, ZonedDateTime t) {
        double hours = t.toEpochSecond() / 3600.0;
        double season = 11.5 - 12.5 * Math.cos(2 * Math.PI * (t.getDayOfYear() - 20) / 365.25) - (lat - 47) * 0.7 - elev * 0.0065;
        double hour = t.getHour() + t.getMinute() / 60.0;
        Wx w = new Wx();
        w.cloud = smooth(lat, lon, hours, 9, 1);
        w.temp = season + 4.5 * Math.sin(2 * Math.PI * (hour - 9) / 24) * (1 - 0.6 * w.cloud) + (smooth(lat, lon, hours, 72, 2) - 0.5) * 10;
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
    static LocalTime[] sun(double lat, double lon, LocalDate day) {
        double decl = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (day.getDayOfYear() + 10) / 365.0));
        double cosW = Math.max(-1, Math.min(1, (Math.sin(Math.toRadians(-0.83)) - Math.sin(Math.toRadians(lat)) * Math.sin(decl))
                / (Math.cos(Math.toRadians(lat)) * Math.cos(decl))));
        double w = Math.toDegrees(Math.acos(cosW)) / 15, noon = 12 - lon / 15;
        ZonedDateTime midnight = day.atStartOfDay(ZoneOffset.UTC);
        return new LocalTime[]{midnight.plusSeconds((long) ((noon - w) * 3600)).withZoneSameInstant(ZONE).toLocalTime(),
                midnight.plusSeconds((long) ((noon + w) * 3600)).withZoneSameInstant(ZONE).toLocalTime()};
    }

    static boolean night(Map<String, Object> place, ZonedDateTime t) {
        LocalTime[] s = sun(num(place.get("latitude")), num(place.get("longitude")), t.toLocalDate());
        return t.toLocalTime().isBefore(s[0]) || t.toLocalTime().isAfter(s[1]);
    }

    static String skyTitle(String code) { return SKY_TITLE[Arrays.asList(SKY).indexOf(code)]; }

    static double round1(double v) { return Math.round(v * 10) / 10.0; }

    /** One forecast day: [max, min, rain sum, max wind], with the sky of its early afternoon. */
    static double[] dayStats(Map<String, Object> place, LocalDate d) {
        double max = -99, min = 99, rain = 0, wind = 0;
        for (int h = 0; h < 24; h++) {
            Wx w = weatherAt(place, d.atTime(h, 0).atZone(ZONE));
            max = Math.max(max, w.temp); min = Math.min(min, w.temp); rain += w.rain; wind = Math.max(wind, w.wind);
        }
        return new double[]{max, min, rain, wind};
    }

    Object weather(Map<String, Object> place, String base, String lang) {
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        Locale locale = Locale.forLanguageTag(lang);
        List<Object> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            ZonedDateTime t = now.truncatedTo(java.time.temporal.ChronoUnit.HOURS).plusHours(i + 1);
            Wx w = weatherAt(place, t);
            String sky = w.sky(night(place, t));
            hours.add(Json.obj("time", String.format("%02d:00", t.getHour()), "sky", sky, "sky_title", skyTitle(sky),
                    "temp", String.valueOf(Math.round(w.temp)), "rain", String.valueOf(round1(w.rain)),
                    "rain_percentage", String.valueOf(Math.round(w.rainChance * 100)),
                    "wind_direction", WIND_DIR[w.windDir], "wind_speed", String.valueOf(Math.round(w.wind))));
        }
        List<Object> days = new ArrayList<>();
        List<String> holidays = Json.list(extras.get("holidays"));
        double[] today = null;
        StringBuilder week = new StringBuilder(), next = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            LocalDate d = now.toLocalDate().plusDays(i);
            double[] s = dayStats(place, d);
            if (i == 0) today = s;
            String sky = weatherAt(place, d.atTime(13, 0).atZone(ZONE)).sky(false);
            LocalTime[] sun = sun(num(place.get("latitude")), num(place.get("longitude")), d);
            String weekday = d.getDayOfWeek().getDisplayName(TextStyle.FULL, locale);
            if (i == 1 || i == 2 || i == 3) next.append(weekday).append(' ').append(Math.round(s[1])).append("..").append(Math.round(s[0])).append("°C; ");
            if (i < 7) week.append(weekday).append(' ').append(Math.round(s[0])).append("°C; ");
            days.add(Json.obj("day", String.valueOf(d.getDayOfMonth()), "time", d.toString(),
                    "weekday", d.getDayOfWeek().getDisplayName(TextStyle.SHORT, locale),
                    "day_title", i == 0 ? "Today" : i == 1 ? "Tomorrow" : weekday, "sky", sky, "sky_title", skyTitle(sky),
                    "temp_max", String.valueOf(Math.round(s[0])), "temp_min", String.valueOf(Math.round(s[1])),
                    "sunrise", sun[0].withSecond(0).withNano(0).toString(), "sunset", sun[1].withSecond(0).withNano(0).toString(),
                    "warn_icon", s[3] >= 45 ? "wind" : null, "warn_text", s[3] >= 45 ? "Strong wind gusts" : null,
                    "holiday", d.getDayOfWeek() == DayOfWeek.SUNDAY || holidays.contains(String.format("%02d-%02d", d.getMonthValue(), d.getDayOfMonth())),
                    "ad_icon", null));
        }
        Wx cur = weatherAt(place, now);
        String sky = cur.sky(night(place, now));
        String name = (String) place.get("city");
        String text = String.format("%s: %s, %d°C now; today between %d and %d°C.", name, skyTitle(sky), Math.round(cur.temp), Math.round(today[1]), Math.round(today[0]));
        String dress = cur.temp < 5 ? "Winter coat" : cur.temp < 15 ? "Jacket" : cur.temp < 22 ? "Sweater" : "T-shirt";
        Map<String, Object> waterTemps = new HashMap<>();
        for (Map<String, Object> w : waters()) if (w.get("key") != null) waterTemps.put((String) w.get("key"), Math.round(waterTemp(w, now)));
        int month = now.getMonthValue();
        boolean hu = Boolean.TRUE.equals(place.get("hu"));
        List<Object> weatherMaps = new ArrayList<>();
        for (Map<String, Object> wm : Json.<Map<String, Object>>list(maps.get("weather_maps")))
            weatherMaps.add(Json.obj("id", wm.get("id"), "ct", null, "title", wm.get("title"), "type", wm.get("type"),
                    "src", base + "img/map_" + wm.get("type") + ".png"));
        return Json.obj(
                "today", Json.obj("city", name, "title", skyTitle(sky), "text", text, "author", "Stand-in forecast model",
                        "updated", now.toLocalTime().withSecond(0).withNano(0).toString(), "image", base + "img/sky_" + sky + ".png",
                        "dress_image", base + "img/dress_" + fold(dress).replace(' ', '_') + ".png", "dress_title", dress,
                        "dress_video_mp4_light", null, "dress_video_mp4_dark", null, "dress_video_autoplay_ms", null,
                        "dress_video_loop_number", null, "dress_av", null, "dress_ct", null),
                "next_hours", hours, "next_days", days,
                "forecast_text", Json.obj("front", today[3] >= 45 ? "A windy front crosses the region." : "No front is expected.",
                        "title", text, "next_days", next.toString().trim(),
                        "this_week", week.toString().trim()),
                "pollen", month >= 3 && month <= 10 ? pollen(month) : null,
                "snow_report", month >= 12 || month <= 3 ? snowReport(now) : null,
                "human_forecast", today[2] > 1 ? "Take an umbrella." : "A dry day.",
                "driving_forecast", today[1] <= 0 && today[2] > 0 ? "Icy roads are possible." : "Normal driving conditions.",
                "balaton", "Balaton water: " + waterTemps.get("balaton_temp") + "°C",
                "balaton_temp", waterTemps.get("balaton_temp"), "fertoto_temp", waterTemps.get("fertoto_temp"),
                "velencei_temp", waterTemps.get("velencei_temp"), "tiszato_temp", waterTemps.get("tiszato_temp"),
                "maps", weatherMaps,
                "contents", Json.obj("current_weather", 1, "front", 1, "36hour", 1, "forecastbox", 1, "maps", 1, "longterm_days", 1,
                        "gallery", 1, "news", 1, "webcams", 1, "human_forecast", 1, "driving_forecast", 1,
                        "snow_report", month >= 12 || month <= 3 ? 1 : 0, "pollen", month >= 3 && month <= 10 ? 1 : 0,
                        "balaton", hu ? 1 : 0, "abroad", hu ? 0 : 1, "stories", 1),
                "video_receiver", base + "video_upload/",
                "sdk", Json.obj("ixdatra_android", 1));
    }

    Object pollen(int month) {
        List<Object> list = new ArrayList<>();
        String top = "none";
        for (Map<String, Object> p : Json.<Map<String, Object>>list(extras.get("pollen"))) {
            int from = (int) num(p.get("from")), to = (int) num(p.get("to"));
            String level = month < from || month > to ? "low" : month == (from + to) / 2 ? "high" : "medium";
            if (!level.equals("low")) top = p.get("pollen") + " (" + level + ")";
            list.add(Json.obj("pollen", p.get("pollen"), "value", level));
        }
        return Json.obj("title", "Pollen", "desc", "Strongest: " + top, "stations", list);
    }

    Object snowReport(ZonedDateTime now) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> r : Json.<Map<String, Object>>list(extras.get("resorts"))) {
            double season = 11.5 - 12.5 * Math.cos(2 * Math.PI * (now.getDayOfYear() - 20) / 365.25) - num(r.get("elev")) * 0.0065;
            list.add(Json.obj("location", r.get("location"), "depth", Math.max(0, Math.round((3 - season) * 8)) + " cm"));
        }
        return Json.obj("title", "Snow report", "desc", "Depth estimated from the season and altitude.", "resorts", list);
    }

    Object currentWeather(Map<String, Object> place) {
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        Wx w = weatherAt(place, now);
        double[] day = dayStats(place, now.toLocalDate());
        return Json.obj("sky", w.sky(night(place, now)), "temp", Math.round(w.temp), "image_src", null, "image_author", null,
                "alert", Json.obj("text", alerts(day[0], day[1], day[2], day[3]).isEmpty() ? null : "Weather warning in " + place.get("city"),
                        "today", alerts(day[0], day[1], day[2], day[3]), "now", alerts(w.temp, w.temp, w.rain, w.wind)));
    }

    static List<Object> alerts(double max, double min, double rain, double wind) {
        List<Object> a = new ArrayList<>();
        if (max >= 30) a.add(Json.obj("type", "heat", "level", max >= 35 ? 2 : 1));
        if (min <= -10) a.add(Json.obj("type", "cold", "level", min <= -15 ? 2 : 1));
        if (wind >= 45) a.add(Json.obj("type", "wind", "level", wind >= 55 ? 2 : 1));
        if (rain >= 10) a.add(Json.obj("type", "rain", "level", rain >= 20 ? 2 : 1));
        return a;
    }

    Object nowcast(Map<String, Object> b) {
        double lat = num(b.get("latitude")), lon = num(b.get("longitude"));
        ZonedDateTime start = ZonedDateTime.now(ZONE).withSecond(0).withNano(0);
        start = start.minusMinutes(start.getMinute() % 10);
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i <= 12; i++) {
            ZonedDateTime t = start.plusMinutes(10L * i);
            out.put(t.toOffsetDateTime().toString(), Math.round(weatherAt(lat, lon, 100, t).rainChance * 100));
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

    Object radar(Map<String, Object> place, String base) {
        double lat = num(place.get("latitude")), lon = num(place.get("longitude"));
        List<Object> frames = new ArrayList<>();
        for (long t : frameTimes(300, 12, 0)) frames.add(base + "img/radar_" + fold((String) place.get("city")) + "_" + t + ".png");
        int zoom = 8;
        return Json.obj("radar", Json.obj("enabled", 1, "frames", frames, "text", "Radar around " + place.get("city"),
                "url", base + "radar/" + place.get("city"), "isradar", 1, "imagex", 512, "imagey", 512,
                "top_left_coords", Json.obj("latitude", round1(lat + 1), "longitude", round1(lon - 1.5)),
                "bottom_right_coords", Json.obj("latitude", round1(lat - 1), "longitude", round1(lon + 1.5)),
                "projection", "mercator", "video", null, "video_hd", null,
                "mercator_left", tileX(lon - 1.5, zoom), "mercator_right", tileX(lon + 1.5, zoom),
                "mercator_top", tileY(lat + 1, zoom), "mercator_bottom", tileY(lat - 1, zoom), "mercator_zoom", zoom));
    }

    static int tileX(double lon, int z) { return (int) Math.floor((lon + 180) / 360 * (1 << z)); }

    static int tileY(double lat, int z) {
        double r = Math.toRadians(lat);
        return (int) Math.floor((1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * (1 << z));
    }

    List<Object> mapItems(String base) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> m : Json.<Map<String, Object>>list(maps.get("maps"))) {
            String id = (String) m.get("id"), img = base + "img/map_" + id;
            items.add(Json.obj("id", id, "type", m.get("type"), "name", m.get("name"), "info", m.get("info"),
                    "preview", img + "_preview.png", "data", base + "radar_frames/" + id + "/",
                    "water", Boolean.TRUE.equals(m.get("water")) ? base + "water_temperatures/" : null,
                    "archive_map_url", null, "top_left_coords", m.get("top_left_coords"), "bottom_right_coords", m.get("bottom_right_coords"),
                    "image", img + ".png", "image_med", img + "_med.png", "image_low", img + "_low.png",
                    "image_night", img + "_night.png", "image_night_low", img + "_night_low.png", "image_night_med", img + "_night_med.png",
                    "regions", m.get("regions"), "socket", null, "socket3", null));
        }
        return items;
    }

    List<Object> internationalMaps(String base) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> m : Json.<Map<String, Object>>list(maps.get("maps_int")))
            items.add(Json.obj("id", m.get("id"), "type", m.get("type"), "name", m.get("name"), "feed", base + "radar_frames/" + m.get("id") + "/",
                    "info", m.get("info"), "tiles", base + "img/tiles_" + m.get("id") + "_{z}_{x}_{y}.png", "preview", base + "img/map_" + m.get("id") + "_preview.png"));
        return items;
    }

    Object radarFrames(String id, String base) {
        List<Object> urls = new ArrayList<>(), times = new ArrayList<>(), predicted = new ArrayList<>();
        long now = Instant.now().getEpochSecond();
        for (long t : frameTimes(600, 9, 3)) {
            urls.add(base + "img/frame_" + id + "_" + t + ".png");
            times.add(t);
            predicted.add(t > now);
        }
        return Json.obj("radar", Json.obj("urls", urls, "timestamps", times, "predicted", predicted));
    }

    List<Map<String, Object>> waters() { return Json.list(maps.get("waters")); }

    /** Water follows the air's seasonal mean about a month late; lakes freeze at 0, the sea stays above 12. */
    static double waterTemp(Map<String, Object> w, ZonedDateTime t) {
        boolean sea = "sea".equals(w.get("source"));
        double season = 12 - 13 * Math.cos(2 * Math.PI * (t.getDayOfYear() - (sea ? 50 : 35)) / 365.25) + num(w.get("offset"));
        return round1(Math.max(sea ? 12 : 0.5, season));
    }

    List<Object> waterTemperatures() {
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> w : waters())
            out.add(Json.obj("water-name", w.get("water-name"), "name", w.get("name"), "lat", w.get("lat"), "lon", w.get("lon"),
                    "temp", waterTemp(w, now), "source", w.get("source"), "zoom", w.get("zoom"), "is-hungary", w.get("is-hungary")));
        return out;
    }

    /** Rows of [temperature or sky code, latitude, longitude, title, time] for the places inside the box a..d (W, S, E, N). */
    Object overlay(Map<String, String> q, boolean temperature) {
        double west = Double.parseDouble(q.get("a")), south = Double.parseDouble(q.get("b"));
        double east = Double.parseDouble(q.get("c")), north = Double.parseDouble(q.get("d"));
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> c : cities) {
            double lat = num(c.get("latitude")), lon = num(c.get("longitude"));
            if (lat < south || lat > north || lon < west || lon > east) continue;
            Wx w = weatherAt(c, now);
            rows.add(Arrays.asList(temperature ? (Object) Math.round(w.temp) : w.sky(night(c, now)), lat, lon, c.get("city"), now.toEpochSecond()));
        }
        return Json.obj("datas", rows);
    }

    // ---- cameras, gallery, news, stories, adverts ----

    List<Object> cameras(String base) {
        long shot = Instant.now().getEpochSecond() / 600 * 600;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : Json.<Map<String, Object>>list(content.get("cameras"))) {
            String img = base + "img/cam_" + c.get("id") + "_" + shot;
            out.add(Json.obj("id", c.get("id"), "user", c.get("user"), "title", c.get("title"), "url", base + "cameras/" + c.get("id"),
                    "image", img + ".png", "image_lq", img + "_lq.png", "latitude", c.get("latitude"), "longitude", c.get("longitude"),
                    "orientation", c.get("orientation"), "timelapse", base + "img/cam_" + c.get("id") + "_timelapse.png",
                    "live_url", Boolean.TRUE.equals(c.get("live")) ? base + "img/cam_" + c.get("id") + "_live.png" : null, "priority", c.get("priority")));
        }
        return out;
    }

    Object cameraDetails(Map<String, Object> b, String base) {
        String id = String.valueOf(b.getOrDefault("cameraId", b.get("id")));
        for (Map<String, Object> c : Json.<Map<String, Object>>list(content.get("cameras"))) {
            if (!id.equals(c.get("id"))) continue;
            List<Object> shots = new ArrayList<>();
            for (long t : frameTimes(600, 12, 0)) shots.add(base + "img/cam_" + id + "_" + t + ".png");
            Collections.reverse(shots);
            return Json.obj("base_url", base + "img/cam_" + id + "_", "hires_url", base + "img/cam_" + id + "_hires.png", "shots", shots);
        }
        throw new Reply(404, "Unknown camera: " + id);
    }

    Object gallery(String base) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> p : photos.values())
            if (!reportedPhotos.contains(p.get("id")))
                items.add(Json.obj("id", p.get("id"), "user", p.get("user"), "path", base + "img/photo_" + p.get("id") + ".png",
                        "cim", p.get("cim"), "likenum", p.get("likenum")));
        return Json.obj("items", items);
    }

    Object photo(Map<String, Object> b, boolean like) {
        Map<String, Object> p = photos.get(str(b, "id"));
        str(b, "user");
        if (p == null) throw new Reply(404, "Unknown photo: " + b.get("id"));
        if (like) p.put("likenum", (long) num(p.get("likenum")) + 1);
        else reportedPhotos.add((String) p.get("id"));
        return Json.obj();
    }

    Object news(String base) {
        long now = Instant.now().getEpochSecond();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> n : Json.<Map<String, Object>>list(content.get("news"))) {
            String img = base + "img/news_" + n.get("id");
            items.add(Json.obj("id", n.get("id"), "title", n.get("title"), "author", n.get("author"), "description", n.get("description"),
                    "icon", img + "_icon.png", "picture", img + ".png", "picture_lq", img + "_lq.png", "url", base + "news/" + n.get("id"),
                    "mobile_url", base + "news/" + n.get("id") + "?mobile=1", "time", now - (long) num(n.get("hoursAgo")) * 3600));
        }
        items.sort((x, y) -> Long.compare((Long) y.get("time"), (Long) x.get("time")));
        return Json.obj("items", items);
    }

    Object stories(String user, String location, String base) {
        ZonedDateTime now = ZonedDateTime.now(ZONE);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : Json.<Map<String, Object>>list(content.get("stories"))) {
            if (s.get("city") != null && !fold((String) s.get("city")).equals(fold(location))) continue;
            boolean video = "video".equals(s.get("mediaType"));
            Object link = s.get("outLink");
            out.add(Json.obj("id", s.get("id"), "storyType", s.get("storyType"), "mediaType", s.get("mediaType"), "isLooped", video,
                    "mediaSrc", base + (video ? "files/story_" + s.get("id") + ".mp4" : "img/story_" + s.get("id") + ".png"),
                    "haslink", link != null, "outLink", link, "author", s.get("author"), "authorLink", null,
                    "thumbnail", base + "img/story_" + s.get("id") + "_thumb.png",
                    "impressionUrl", user == null ? null : base + "stories/?user=" + user, "buttonText", s.get("buttonText"),
                    "publishedDate", now.minusHours((long) num(s.get("hoursAgo"))).toOffsetDateTime().withNano(0).toString(),
                    "buttonCenterPosX", link != null ? 50 : null, "buttonCenterPosY", link != null ? 85 : null,
                    "buttonSizeH", link != null ? 10 : null, "buttonSizeW", link != null ? 40 : null,
                    "buttonFontColor", link != null ? "#FFFFFF" : null, "buttonBgColor", link != null ? "#1565C0" : null));
        }
        return Json.obj("stories", out);
    }

    Object adverts(String base) {
        Map<String, Object> ads = Json.obj(), cfg = Json.map(extras.get("ads"));
        List<String> disabled = Json.list(cfg.get("disabled"));
        for (String slot : Json.<String>list(cfg.get("slots"))) {
            String img = base + "img/ad_" + slot;
            ads.put(slot, Json.obj("image_normal", img + "_normal.png", "image_large", img + "_large.png", "image_huge", img + "_huge.png",
                    "enabled", !disabled.contains(slot), "av", null, "av2", null, "ct", cfg.get("link") + slot, "rule", null,
                    "targeting_type", null, "rule_urls", null, "interval", cfg.get("interval"), "length", cfg.get("length"),
                    "x_pos", null, "y_pos", null, "zoomLevel", null));
        }
        ads.put("clothing", Json.obj("av", null, "av2", null, "ct", cfg.get("link") + "clothing", "measure_enabled", false));
        ads.put("nonconsent_ct", cfg.get("link") + "nonconsent");
        ads.put("nonconsent_image_normal", base + "img/ad_nonconsent_normal.png");
        ads.put("nonconsent_image_large", base + "img/ad_nonconsent_large.png");
        ads.put("nonconsent_image_huge", base + "img/ad_nonconsent_huge.png");
        ads.put("exceptions", cfg.get("exceptions"));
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

    static Object error(String message) { return Json.obj("error", Json.obj("message", message)); }

    Object login(Map<String, Object> b) {
        Map<String, Object> u = authenticate(b.get("username"), b.get("password"));
        if (u == null) return Json.obj("cam", null, "error", Json.obj("message", "Wrong user name or password"));
        long last = 0;
        for (Map<String, Object> s : sightings) if (u.get("username").equals(s.get("username"))) last = Math.max(last, (Long) s.get("time"));
        return Json.obj("cam", Json.obj("name", u.get("username"), "permission", u.get("permission"), "lastpic", last,
                "automata", u.get("automata"), "error", null), "error", null);
    }

    Object forgotPassword(Map<String, Object> b) {
        String email = str(b, "email");
        for (Map<String, Object> u : users)
            if (email.equalsIgnoreCase((String) u.get("email"))) {
                System.out.println("password reminder for " + u.get("username") + " to " + email);
                return Json.obj("error", null);
            }
        return error("No user with this e-mail address");
    }

    Object register(Map<String, Object> b) {
        String name = str(b, "username"), password = str(b, "password"), email = str(b, "email");
        if (user(name) != null) return error("This user name is taken");
        if (!email.contains("@")) return error("Invalid e-mail address");
        if (password.length() < 6) return error("The password must be at least 6 characters");
        users.add(Json.obj("username", name, "password", password, "email", email, "city", b.get("city"), "permission", 0, "automata", 0));
        return Json.obj("error", null);
    }

    Map<String, Object> addSighting(String id, String user, double lat, double lon, String sky, String image, String comment, long time) {
        Map<String, Object> near = nearestCity(lat, lon);
        Map<String, Object> s = Json.obj("id", id != null ? id : "s" + (100 + nextId++), "username", user,
                "city", near == null ? null : near.get("city"), "sky_type", sky, "time", time, "image", image, "comment", comment,
                "source_device", "android", "temperature", Math.round(weatherAt(lat, lon, 100, Instant.ofEpochSecond(time).atZone(ZONE)).temp),
                "lat", lat, "lon", lon);
        sightings.add(s);
        return s;
    }

    Object sendSighting(Map<String, Object> b, String base) {
        Map<String, Object> u = authenticate(b.get("username"), b.get("password"));
        if (u == null) return Json.obj("id", null, "error", Json.obj("message", "Wrong user name or password"));
        String image = null;
        Object content = b.get("image_content");
        if (content != null) {
            String file = "sight_" + (100 + nextId) + ".jpg";
            try {
                Files.write(uploadDir.resolve(file), Base64.getMimeDecoder().decode(content.toString()));
            } catch (IOException e) {
                throw new Reply(500, "Could not store the image");
            }
            image = base + "files/" + file;
        }
        Map<String, Object> s = addSighting(null, (String) u.get("username"), num(b.get("latitude")), num(b.get("longitude")),
                (String) b.get("sky_type"), image, (String) b.get("comment"), Instant.now().getEpochSecond());
        return Json.obj("id", s.get("id"), "error", null);
    }

    List<Object> sightingList(String user) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : sightings) {
            if (!user.equals(s.get("username")) || Boolean.TRUE.equals(s.get("reported"))) continue;
            Map<String, Object> item = new LinkedHashMap<>(s);
            item.remove("username");
            out.add(0, item);
        }
        return out;
    }

    Object reportSighting(Map<String, Object> b) {
        if (authenticate(b.get("username"), b.get("password")) == null) return error("Wrong user name or password");
        String owner = str(b, "user"), time = str(b, "time");
        for (Map<String, Object> s : sightings)
            if (owner.equals(s.get("username")) && time.equals(String.valueOf(s.get("time")))) {
                s.put("reported", true);
                return Json.obj("error", null);
            }
        return error("No such observation");
    }

    Object uploadVideo(Map<String, String> q, byte[] body, String contentType, String base) {
        Map<String, Object> u = authenticate(q.get("username"), q.get("password"));
        if (u == null) return Json.obj("id", null, "error", Json.obj("message", "Wrong user name or password"));
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!m.find()) throw new Reply(400, "multipart body expected");
        String all = new String(body, StandardCharsets.ISO_8859_1), boundary = "--" + m.group(1);
        int start = all.indexOf("\r\n\r\n", all.indexOf(boundary)) + 4, end = all.indexOf("\r\n" + boundary, start);
        if (start < 4 || end < start) throw new Reply(400, "Empty upload");
        String file = "video_" + (100 + nextId) + ".mp4";
        try {
            Files.write(uploadDir.resolve(file), Arrays.copyOfRange(body, start, end));
        } catch (IOException e) {
            throw new Reply(500, "Could not store the video");
        }
        String comment = q.getOrDefault("title", "") + (q.containsKey("comment") ? ": " + q.get("comment") : "");
        Map<String, Object> s = addSighting(null, (String) u.get("username"), Double.parseDouble(q.get("latitude")),
                Double.parseDouble(q.get("longitude")), q.get("sky_type"), base + "files/" + file, comment, Instant.now().getEpochSecond());
        return Json.obj("id", s.get("id"), "error", null);
    }

    Object push(Map<String, Object> b) {
        String device = str(b, "device_id"), city = str(b, "city");
        if (findCity(city) == null) return error("Unknown city: " + city);
        pushDevices.put(device, b);
        return Json.obj("error", null);
    }

    // ---- stations ----

    Object stationMeasurements(String user, String fields, boolean full) {
        Map<String, Object> st = null;
        for (Map<String, Object> s : stations) if (s.get("user").equals(user)) st = s;
        if (st == null) throw new Reply(404, "Unknown station: " + user);
        List<String> wanted = Arrays.asList(fields.split(","));
        List<Object> data = new ArrayList<>();
        ZonedDateTime now = ZonedDateTime.now(ZONE).truncatedTo(java.time.temporal.ChronoUnit.HOURS);
        double rain24 = 0;
        for (int i = 23; i >= 0; i--) {
            ZonedDateTime t = now.minusHours(i);
            Wx w = weatherAt(st, t);
            rain24 += w.rain;
            Map<String, Object> row = Json.obj("timestamp", t.toEpochSecond(), "hom", wanted.contains("hom") ? round1(w.temp) : null);
            if (full) {
                row.put("p", wanted.contains("p") ? round1(1013 - num(st.get("elev")) / 8.3 - w.cloud * 12) : null);
                row.put("szelirany", wanted.contains("szelirany") ? w.windDir * 45.0 : null);
                row.put("szellokes", wanted.contains("szellokes") ? round1(w.wind * 1.3) : null);
                row.put("rh", wanted.contains("rh") ? round1(45 + w.cloud * 50) : null);
                row.put("csap1", wanted.contains("csap1") ? round1(w.rain) : null);
                row.put("csap24", wanted.contains("csap24") ? round1(rain24) : null);
            }
            data.add(row);
        }
        Map<String, Object> out = Json.obj("helyseg", st.get("helyseg"), "fullnev", st.get("fullnev"), "honlap", st.get("honlap"),
                "cam_jog", st.get("cam_jog"), "data", data);
        if (full) out.put("id", st.get("id"));
        return out;
    }

    // ---- placeholder images: one solid colour per name, with the name written on it ----

    static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        float hue = (name.hashCode() & 0xffff) / 65536f;
        g.setColor(Color.getHSBColor(hue, 0.45f, 0.85f));
        g.fillRect(0, 0, 160, 120);
        g.setColor(Color.BLACK);
        g.drawString(name.replaceAll("\\.\\w+$", ""), 6, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- a small JSON reader and writer ----

    static final class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        static Object parse(String s) {
            Json p = new Json(s);
            Object v = p.value();
            p.ws();
            if (p.i != s.length()) throw new IllegalArgumentException("Trailing characters at " + p.i);
            return v;
        }

        static Map<String, Object> obj(Object... kv) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
            return m;
        }

        @SuppressWarnings("unchecked")
        static <T> List<T> list(Object o) { return (List<T>) o; }

        @SuppressWarnings("unchecked")
        static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        Object value() {
            ws();
            if (i >= s.length()) throw new IllegalArgumentException("Unexpected end of JSON");
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                    if (s.charAt(i++) == '}') return m;
                    if (s.charAt(i - 1) != ',') throw new IllegalArgumentException("Expected , at " + i);
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i++) == ']') return l;
                    if (s.charAt(i - 1) != ',') throw new IllegalArgumentException("Expected , at " + i);
                }
            }
            if (c == '"') return string();
            for (String lit : new String[]{"true", "false", "null"})
                if (s.startsWith(lit, i)) { i += lit.length(); return lit.equals("null") ? null : lit.equals("true"); }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(st, i);
            if (n.isEmpty()) throw new IllegalArgumentException("Unexpected character at " + st);
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        void expect(char c) { if (s.charAt(i++) != c) throw new IllegalArgumentException("Expected " + c + " at " + (i - 1)); }

        String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                else b.append(e == 'n' ? '\n' : e == 't' ? '\t' : e == 'r' ? '\r' : e == 'b' ? '\b' : e == 'f' ? '\f' : e);
            }
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

        static void write(Object o, StringBuilder b) {
            if (o == null || o instanceof Boolean || o instanceof Long || o instanceof Integer) b.append(o);
            else if (o instanceof Number) {
                double d = ((Number) o).doubleValue();
                b.append(d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) + ".0" : String.valueOf(d));
            } else if (o instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    b.append(sep);
                    write(e.getKey().toString(), b);
                    b.append(':');
                    write(e.getValue(), b);
                    sep = ",";
                }
                b.append('}');
            } else if (o instanceof Collection) {
                b.append('[');
                String sep = "";
                for (Object e : (Collection<?>) o) { b.append(sep); write(e, b); sep = ","; }
                b.append(']');
            } else {
                b.append('"');
                for (char c : o.toString().toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            }
        }
    }
}
