/*
 * Parses the pipe-delimited text replies of the member payment endpoints into DepositOrder and
 * PayGroup objects.
 */
package gameplay.casinomobile.net.memberSystem;

import gameplay.casinomobile.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ResponseParser {
    public static DepositOrder parseDepositOrder(String stringResponse) {
        if (StringUtil.isNullOrEmpty(stringResponse)) return null;
        String[] split = stringResponse.split("\\|");
        // Example: "A1|u9|k2" gives orderId A1, userCode u9, compKey k2; fields past the third are
        // ignored, and fewer than three give null.
        if (split.length < 3) return null;
        return new DepositOrder(split[0], split[1], split[2]);
    }

    public static List<PayGroup> parsePayGroups(String stringResponse) {
        List<PayGroup> groups = new ArrayList<>();
        if (StringUtil.isNullOrEmpty(stringResponse)) return groups;

        // Groups are separated by '|', each as "id,min,max"
        String[] rawGroups = stringResponse.split("\\|");
        for (String raw : rawGroups) {
            String[] rawInfo = raw.split(",");
            // Example: "7,10,500|8,5" yields one group, since the second part has two fields and
            // is skipped. A non-numeric min or max throws NumberFormatException out of the method.
            if (rawInfo.length >= 3) {
                PayGroup group = new PayGroup(rawInfo[0], new BigDecimal(rawInfo[1]), new BigDecimal(rawInfo[2]));
                // Ids other than the two constants keep a null name and description.
                if (group.id.equals(PayGroup.PAYMENT_WECHAT)) {
                    group.name = "WeChat";
                    group.description = "";
                } else if (group.id.equals(PayGroup.PAYMENT_APIPAY)) {
                    group.name = "Alipay";
                    group.description = "Noe: Dear Sample Club members, please be informed that using Alipay will incyr a 1% fee. If you deposit 100, only 99 will be credited to your wallet. Thank you.";
                }
                groups.add(group);
            }
        }
        return groups;
    }
}
