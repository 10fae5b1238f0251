/*
 * Calls two HTTP endpoints of a member payment system with blocking OkHttp requests: one lists the
 * payment groups a member may use, the other creates a deposit order. Both post a JSON body built
 * by String.format and hand the plain-text reply to ResponseParser.
 */
package gameplay.casinomobile.net.memberSystem;

import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Crypto;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MemberSystemService {

    private final OkHttpClient httpClient;

    public MemberSystemService(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public DepositOrder createDepositOrder(String paymentGroupId, BigDecimal amount, String memberCode, String operatorId) throws IOException {
        String formData = "{\"operatorId\":\"%s\", \"sessionToken\":\"%s\",\"payMethodId\":\"%s\",\"requestAmount\":\"%s\", \"hashToken\": \"%s\"}";
        // The hashToken is the MD5 of operatorId, payMethodId and the amount as plain digits, then
        // a fixed suffix, concatenated in that order.
        String hashHelper = operatorId + paymentGroupId + amount.toPlainString() + "HASH_SALT_PLACEHOLDER";
        // memberCode is sent as the sessionToken field.
        formData = String.format(formData, operatorId, memberCode, paymentGroupId, amount, Crypto.MD5(hashHelper));

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, formData);

        Request request = new Request.Builder()
                .url(Configuration.DEPOSIT_PARAM_URL)
                .header("User-Agent", "Mozilla/5.0 (Android)")
                .post(body)
                .build();

        // execute() blocks the calling thread until the reply arrives; network errors surface as
        // IOException.
        Response response = httpClient.newCall(request).execute();
        if (response.isSuccessful()) {
            String body2 = response.body().string();
            DepositOrder order = ResponseParser.parseDepositOrder(body2);
            // The reply holds only the three ids, so method and amount are copied from the
            // request.
            if (order != null) {
                order.paymentMethod = paymentGroupId;
                order.amount = amount;
            }
            return order;
        }
        // Any non-2xx status returns null, so callers must check before using the order.
        response.close();
        return null;
    }


    public List<PayGroup> getPayGroups(String memberCode, String operatorId) throws IOException {
        String formData = "{\"operatorId\":\"%s\", \"memberCode\":\"%s\"}";
        formData = String.format(formData, operatorId, memberCode);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, formData);

        Request request = new Request.Builder()
                .url(Configuration.DEPOSIT_CHECK_URL)
                .header("User-Agent", "Mozilla/5.0 (Android)")
                .post(body)
                .build();

        Response response = httpClient.newCall(request).execute();
        if (response.isSuccessful()) {
            String body2 = response.body().string();
            return ResponseParser.parsePayGroups(body2);
        }
        response.close();
        // A failure status yields an empty list, never null.
        return new ArrayList<>();
    }
}
