/*
 * Builds a fixed lookup table from integer ids to server base URL strings once, when the class is
 * first initialized, and exposes it through one static map. Each id-URL pair is wrapped in a small
 * holder and stored in a fixed-size array. The pairs are then copied into a plain Pair array and
 * handed to the Kotlin standard library's hashMapOf, which puts them into a new HashMap in array
 * order. Nothing in the class runs after initialization, so callers call get on the map with an id
 * and receive the URL, or null when the id is absent.
 */
package app.endpoints;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Declared abstract with only static members, so it is never instantiated. Its role is to hold the
 * map, and the static block runs the first time the class is initialized, for example on the first
 * read of endpointsById.
 */
public abstract class EndpointRegistry
{
    // Server base URLs keyed by endpoint id.
    public static final HashMap endpointsById;

    /** One id-to-URL entry of the table. */
    private static final class Option {
        /**
         * Kotlin Pair holding the id, boxed to Integer, as first and the URL as second, which is
         * the shape hashMapOf expects for one map entry.
         */
        final Pair pair;

        /**
         * Takes a primitive int id, so no key in the table can be null. The URL is stored as
         * given, with no check of scheme, host, port or trailing slash.
         */
        Option(int id, String url) {
            this.pair = new Pair(id, url);
        }
    }
    
    /**
     * Runs once per class load, before any code can read endpointsById. If any step here throws,
     * class initialization fails, and later uses of the class fail as well.
     */
    static
    {
        // The length must equal the number of assignments below, and every index from 0 to 164 is
        // filled. A slot left null would make the copy loop throw a NullPointerException on
        // entries[i].pair. Adding an endpoint therefore means raising this size and assigning the
        // next index.
        final Option[] entries = new Option[165];
  
        // The first two ids, 104 and 105, stand apart from the rest. From index 2 on, each id
        // equals its index plus 299, so entries[2] holds 301, entries[113] holds 412 and
        // entries[164] holds 463, giving 165 distinct keys.
        entries[0] = new Option(104, "http://dp.demo.vendor-one.example:8080/maker");
        entries[1] = new Option(105, "http://dp.demo.vendor-one.example:8080/maker-qa");
        // This group and several later ones repeat one host with a different port per entry, so
        // the id, not the host name, is what tells these URLs apart.
        entries[2] = new Option(301, "http://lab.maker.example:30001/USAFE_Authentication/auth/otan");
        entries[3] = new Option(302, "http://lab.maker.example:30002/USAFE_Authentication/auth/otan");
        entries[4] = new Option(303, "http://lab.maker.example:30003/USAFE_Authentication/auth/otan"); 
        entries[5] = new Option(304, "http://lab.maker.example:30004/USAFE_Authentication/auth/otan");
        entries[6] = new Option(305, "https://lab.maker.example:30005/USAFE_Authentication/auth/otan");
        
        entries[7] = new Option(306, "https://lab.maker.example:30006/cssapp");
        entries[8] = new Option(307, "https://lab.maker.example:30007/cssapp");
        entries[9] = new Option(308, "https://lab.maker.example:30008/cssapp");
        
        entries[10] = new Option(309, "http://usafe2.partner-one.example/cssapp");
        
        // Many hosts come in families with production, test and dev style prefixes under separate
        // ids. The map keys on id alone and never compares or checks the URL values.
        entries[11] = new Option(310, "https://cronto.bank01.example/cssapp");
        entries[12] = new Option(311, "https://test-cronto.bank01.example/cssapp");
        entries[13] = new Option(312, "https://dev-cronto.bank01.example/cssapp");
        entries[14] = new Option(313, "https://cronto.bank02.example/cssapp");
        entries[15] = new Option(314, "https://test-cronto.bank02.example/cssapp");
        entries[16] = new Option(315, "https://dev-cronto.bank02.example/cssapp");
        entries[17] = new Option(316, "https://cronto.bank03.example/cssapp");
        entries[18] = new Option(317, "https://test-cronto.bank03.example/cssapp");
        entries[19] = new Option(318, "https://dev-cronto.bank03.example/cssapp");
        entries[20] = new Option(319, "https://cronto.bank04.example/cssapp");
        entries[21] = new Option(320, "https://test-cronto.bank04.example/cssapp");
        entries[22] = new Option(321, "https://dev-cronto.bank04.example/cssapp");
        entries[23] = new Option(322, "https://cronto.bank05.example/cssapp");
        entries[24] = new Option(323, "https://test-cronto.bank05.example/cssapp");
        entries[25] = new Option(324, "https://dev-cronto.bank05.example/cssapp");
        entries[26] = new Option(325, "https://cronto.bank06.example/cssapp");
        entries[27] = new Option(326, "https://tstcronto.bank06.example/cssapp");
        // Ids 327 and 328 point at the same host, on https with port 443 and on http with port 80.
        // Explicit ports stay in the string, so a caller comparing URLs as text sees these as
        // different endpoints.
        entries[28] = new Option(327, "https://meentry.partner-two.example:443/cssapp");
        entries[29] = new Option(328, "http://meentry.partner-two.example:80/cssapp");
        
        entries[30] = new Option(329, "http://cssapp0.in.maker.example:40000/cssapp");
        entries[31] = new Option(330, "http://cssapp1.in.maker.example:40001/cssapp");
        entries[32] = new Option(331, "http://cssapp2.in.maker.example:40002/cssapp");
        entries[33] = new Option(332, "https://cssapp3.in.maker.example:40003/cssapp");
        entries[34] = new Option(333, "https://cssapp4.in.maker.example:40004/cssapp");
        entries[35] = new Option(334, "https://cssapp5.in.maker.example:40005/cssapp");
        
        entries[36] = new Option(335, "https://wwwsec-i.bank07.example/cssapp");
        entries[37] = new Option(336, "https://wwwsec-t.bank07.example/cssapp");
        entries[38] = new Option(337, "https://wwwsec.bank07.example/cssapp");
        
        entries[39] = new Option(338, "https://test-cronto.bank08.example/cssapp");
        entries[40] = new Option(339, "https://cronto.bank08.example/cssapp");
        
        entries[41] = new Option(340, "https://wwwsec-i.ebanking.bank09.example/cssapp");
        entries[42] = new Option(341, "https://wwwsec-t.ebanking.bank09.example/cssapp");
        entries[43] = new Option(342, "https://wwwsec.ebanking.bank09.example/cssapp");
        
        entries[44] = new Option(343, "https://cronto-a.bank10.example/cssapp");        
        entries[45] = new Option(344, "https://cronto.bank10.example/cssapp");

        entries[46] = new Option(345, "https://cronto-a.bank11.example/cssapp");  
        entries[47] = new Option(346, "https://cronto.bank11.example/cssapp");
        
        entries[48] = new Option(347, "https://cronto.bank12.example/cssapp");
        entries[49] = new Option(348, "https://test-cronto.bank12.example/cssapp");
        
        entries[50] = new Option(349, "https://cronto-a.bank13.example/cssapp");
        entries[51] = new Option(350, "https://cronto.bank13.example/cssapp");

        entries[52] = new Option(351, "https://wwwsec.bank14.example/cssapp");
        entries[53] = new Option(352, "https://wwwsec-t.bank14.example/cssapp");

        entries[54] = new Option(353, "https://wwwsec.bank15.example/cssapp");
        entries[55] = new Option(354, "https://wwwsec-t.bank15.example/cssapp");
        
        entries[56] = new Option(355, "https://wwwsec.bank16.example/cssapp");
        entries[57] = new Option(356, "https://wwwsec-t.bank16.example/cssapp");

        entries[58] = new Option(357, "https://wwwsec.bank17.example/cssapp");
        entries[59] = new Option(358, "https://wwwsec-t.bank17.example/cssapp");
        
        entries[60] = new Option(359, "https://wwwsec.bank18.example/cssapp");
        entries[61] = new Option(360, "https://wwwsec-t.bank18.example/cssapp");
        
        entries[62] = new Option(361, "https://wwwsec.bank19.example/cssapp");
        entries[63] = new Option(362, "https://wwwsec-t.bank19.example/cssapp");

        entries[64] = new Option(363, "https://wwwsec.bank20.example/cssapp");
        entries[65] = new Option(364, "https://wwwsec-t.bank20.example/cssapp");
        
        entries[66] = new Option(365, "https://wwwsec.bank21.example/cssapp");
        entries[67] = new Option(366, "https://wwwsec-t.bank21.example/cssapp");
        
        entries[68] = new Option(367, "https://wwwsec.bank22.example/cssapp");
        entries[69] = new Option(368, "https://wwwsec-t.bank22.example/cssapp");
        
        entries[70] = new Option(369, "https://wwwsec.bank23.example/cssapp");
        entries[71] = new Option(370, "https://wwwsec-t.bank23.example/cssapp");
        
        entries[72] = new Option(371, "https://wwwsec.bank24.example/cssapp");
        entries[73] = new Option(372, "https://wwwsec-t.bank24.example/cssapp");

        entries[74] = new Option(373, "https://wwwsec.bank25.example/cssapp");
        entries[75] = new Option(374, "https://wwwsec-t.bank25.example/cssapp");

        entries[76] = new Option(375, "https://wwwsec.bank26.example/cssapp");
        entries[77] = new Option(376, "https://wwwsec-t.bank26.example/cssapp");

        entries[78] = new Option(377, "https://wwwsec.bank27.example/cssapp");
        entries[79] = new Option(378, "https://wwwsec-t.bank27.example/cssapp");

        entries[80] = new Option(379, "https://wwwsec.bank28.example/cssapp");
        entries[81] = new Option(380, "https://wwwsec-t.bank28.example/cssapp");

        entries[82] = new Option(381, "https://wwwsec.bank29.example/cssapp");
        entries[83] = new Option(382, "https://wwwsec-t.bank29.example/cssapp");

        entries[84] = new Option(383, "https://wwwsec.bank30.example/cssapp");
        entries[85] = new Option(384, "https://wwwsec-t.bank30.example/cssapp");

        entries[86] = new Option(385, "https://wwwsec.bank31.example/cssapp");
        entries[87] = new Option(386, "https://wwwsec-t.bank31.example/cssapp");

        entries[88] = new Option(387, "https://wwwsec.bank32.example/cssapp");
        entries[89] = new Option(388, "https://wwwsec-t.bank32.example/cssapp");

        entries[90] = new Option(389, "https://wwwsec.bank33.example/cssapp");
        entries[91] = new Option(390, "https://wwwsec-t.bank33.example/cssapp");

        entries[92] = new Option(391, "https://wwwsec.bank34.example/cssapp");
        entries[93] = new Option(392, "https://wwwsec-t.bank34.example/cssapp");

        entries[94] = new Option(393, "https://wwwsec.bank35.example/cssapp");
        entries[95] = new Option(394, "https://wwwsec-t.bank35.example/cssapp");

        entries[96] = new Option(395, "https://wwwsec.bank36.example/cssapp");
        entries[97] = new Option(396, "https://wwwsec-t.bank36.example/cssapp");
        
        // These entries carry no path, unlike most others, which end in a path such as /cssapp.
        // Code that appends to a base URL cannot rely on a shared suffix.
        entries[98] = new Option(397, "https://dev-cronto-tmp.bank04.example");
        entries[99] = new Option(398, "https://dev-cronto-tmp.bank02.example");
        entries[100] = new Option(399, "https://dev-cronto-tmp.bank01.example");
        entries[101] = new Option(400, "https://dev-cronto-tmp.bank37.example");
        entries[102] = new Option(401, "https://dev-cronto-tmp.bank05.example");

        entries[103] = new Option(402, "https://tst-cronto-tmp.bank04.example");
        entries[104] = new Option(403, "https://tst-cronto-tmp.bank02.example");
        entries[105] = new Option(404, "https://tst-cronto-tmp.bank01.example");
        entries[106] = new Option(405, "https://tst-cronto-tmp.bank37.example");
        entries[107] = new Option(406, "https://tst-cronto-tmp.bank05.example");

        entries[108] = new Option(407, "https://cronto-tmp.bank04.example");
        entries[109] = new Option(408, "https://cronto-tmp.bank02.example");
        entries[110] = new Option(409, "https://cronto-tmp.bank01.example");
        entries[111] = new Option(410, "https://cronto-tmp.bank37.example");
        entries[112] = new Option(411, "https://cronto-tmp.bank05.example");
                
        // Ids 412 and 413 use the paths /auth and /iam, and 437 further down uses /stdauth. The
        // path segment varies per entry and is part of the stored value.
        entries[113] = new Option(412, "https://waf.vendor-one.example/auth");
        entries[114] = new Option(413, "https://demo.partner-three.example/iam");
        
        entries[115] = new Option(414, "http://cssapp6.in.maker.example:40006/cssapp");
        entries[116] = new Option(415, "http://cssapp7.in.maker.example:40007/cssapp");
        entries[117] = new Option(416, "http://cssapp8.in.maker.example:40008/cssapp");
        entries[118] = new Option(417, "http://cssapp9.in.maker.example:40009/cssapp");
        entries[119] = new Option(418, "http://cssapp10.in.maker.example:40010/cssapp");
        entries[120] = new Option(419, "http://cssapp11.in.maker.example:40011/cssapp");
        entries[121] = new Option(420, "http://cssapp12.in.maker.example:40012/cssapp");
        entries[122] = new Option(421, "http://cssapp13.in.maker.example:40013/cssapp");
        entries[123] = new Option(422, "http://cssapp14.in.maker.example:40014/cssapp");
        entries[124] = new Option(423, "http://cssapp15.in.maker.example:40015/cssapp");
        entries[125] = new Option(424, "http://cssapp16.in.maker.example:40016/cssapp");
        entries[126] = new Option(425, "http://cssapp17.in.maker.example:40017/cssapp");
        entries[127] = new Option(426, "http://cssapp18.in.maker.example:40018/cssapp");
        entries[128] = new Option(427, "http://cssapp19.in.maker.example:40019/cssapp");
        entries[129] = new Option(428, "http://cssapp20.in.maker.example:40020/cssapp");
        entries[130] = new Option(429, "http://cssapp21.in.maker.example:40021/cssapp");
        entries[131] = new Option(430, "http://cssapp22.in.maker.example:40022/cssapp");
        entries[132] = new Option(431, "http://cssapp23.in.maker.example:40023/cssapp");
        entries[133] = new Option(432, "http://cssapp24.in.maker.example:40024/cssapp");
        entries[134] = new Option(433, "http://cssapp25.in.maker.example:40025/cssapp");
        
        // Ids 434 to 436 reuse hosts already seen under 309. The same host may appear under both
        // http and https, each with its own id.
        entries[135] = new Option(434, "https://usafe2.partner-one.example/cssapp");
        entries[136] = new Option(435, "http://usafe1.partner-one.example/cssapp");
        entries[137] = new Option(436, "https://usafe1.partner-one.example/cssapp");
        entries[138] = new Option(437, "https://map4.partner-one.example/stdauth");
        
        entries[139] = new Option(438, "https://www-d.bank38.example/cssapp");
        entries[140] = new Option(439, "https://www-a.bank38.example/cssapp");
        entries[141] = new Option(440, "https://www-p.bank38.example/cssapp");
        entries[142] = new Option(441, "https://www.bank38.example/cssapp");
                
        // The notification URLs come in two groups of nine, ids 442 to 450 and 451 to 459. Both
        // groups list their host domains in the same order, so 442 and 451 share a domain, as do
        // 450 and 459.
        entries[143] = new Option(442, "https://ebt.bank39.example/authen/cronto/notification");
        entries[144] = new Option(443, "https://ebt.bank40.example/authen/cronto/notification");
        entries[145] = new Option(444, "https://ebt.bank41.example/authen/cronto/notification");
        entries[146] = new Option(445, "https://ebt.bank42.example/authen/cronto/notification");
        entries[147] = new Option(446, "https://ebt.bank43.example/authen/cronto/notification");
        entries[148] = new Option(447, "https://eb14.bank44.example/authen/cronto/notification");
        entries[149] = new Option(448, "https://eb4.bank45.example/authen/cronto/notification");
        entries[150] = new Option(449, "https://ebt.bank46.example/authen/cronto/notification");
        entries[151] = new Option(450, "https://ebt.bank47.example/authen/cronto/notification");
        
        entries[152] = new Option(451, "https://ebanking.bank39.example/authen/cronto/notification");
        entries[153] = new Option(452, "https://ebanking.bank40.example/authen/cronto/notification");
        entries[154] = new Option(453, "https://www.bank41.example/authen/cronto/notification");
        entries[155] = new Option(454, "https://bank42.example/authen/cronto/notification");
        entries[156] = new Option(455, "https://ebanking.bank43.example/authen/cronto/notification");
        entries[157] = new Option(456, "https://eb13.bank44.example/authen/cronto/notification");
        entries[158] = new Option(457, "https://eb3.bank45.example/authen/cronto/notification");
        entries[159] = new Option(458, "https://ebanking.bank46.example/authen/cronto/notification");
        entries[160] = new Option(459, "https://ebanking.bank47.example/authen/cronto/notification");

        entries[161] = new Option(460, "https://cronto.bank48.example/cssapp");
        entries[162] = new Option(461, "https://test-cronto.bank48.example/cssapp");

        entries[163] = new Option(462, "https://test-cronto.bank49.example/cssapp");
        entries[164] = new Option(463, "https://cronto.bank49.example/cssapp");

        
        // hashMapOf takes a vararg of Pair, so the holders are unwrapped into a Pair array of the
        // same length. Index order is kept, which matters only if two entries ever share an id,
        // since the later pair would then replace the earlier one in the map.
        Pair[] pairs = new Pair[entries.length];
        for (int i = 0; i < entries.length; i++) {
            pairs[i] = entries[i].pair;
        }
        // Assigns the static final field exactly once, as Java requires for a blank final in a
        // static initializer. The map's size equals the number of distinct ids, 165 with the table
        // above.
        endpointsById = MapsKt.hashMapOf(pairs);
    
    }
}
