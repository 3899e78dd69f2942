// Backend stand-in: a small working replacement of the app's server, used by the tests and the
// start command. This file is the state kept for one user; it is created by the first request of a
// session and changed only by the requests (see Methods).
package backend;

import com.google.gson.JsonObject;

import java.util.*;

final class User {
    final int id;
    String name, logo, openId, mobile;
    int gold, bindWx, bindMobile, invites, signStreak, signGold, fragGiven;
    String lastSignDay = "";
    long lastWithdrawAt = -1;

    /** Days (yyyy-MM-dd) with a request, with a fragment task, with a check-in. */
    final Set<String> activeDays = new TreeSet<>(), fragDays = new TreeSet<>(), checkinDays = new TreeSet<>();
    /** Tasks claimed, as "day|taskId". */
    final Set<String> claimed = new HashSet<>();
    /** Once-only withdraw options already used. */
    final Set<Integer> withdrawnOnce = new HashSet<>();
    /** Event counts per day, as "day|event" (signin, sign, vediosign, redpacket, fragment, href:<id>, speedtest, invite, checkin, exchange). */
    final Map<String, Integer> counters = new HashMap<>();
    /** Last claim time (epoch seconds) of each home red packet. */
    final Map<String, Long> packetAt = new HashMap<>();
    /** Fragments owned, by fragment id. */
    final Map<Integer, Integer> fragments = new HashMap<>();

    /** Records in the order they happened (oldest first). */
    final List<JsonObject> goldRecords = new ArrayList<>(), fragRecords = new ArrayList<>(), withdrawals = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>(), feedbacks = new ArrayList<>(), uploads = new ArrayList<>();

    User(int id, String name, String logo) {
        this.id = id;
        this.name = name;
        this.logo = logo;
    }

    int count(String day, String event) { return counters.getOrDefault(day + "|" + event, 0); }

    void bump(String day, String event) { counters.merge(day + "|" + event, 1, Integer::sum); }

    int fragment(int fragmentId) { return fragments.getOrDefault(fragmentId, 0); }
}
