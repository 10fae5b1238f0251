/*
 * Parses server JSON with a plain Gson, as the Retrofit converter does, then writes each model to
 * a Parcel and reads it back through its CREATOR. Most checks compare the Gson JSON of the
 * original and the copy, so a field the parcel drops or alters shows up as a different string.
 * roundTrip also asserts that the reader consumed exactly the bytes the writer produced. The last
 * test sends a Link through a Bundle instead, as a dialog's arguments travel.
 */
package gameplay.casinomobile.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Server JSON parsed as Retrofit's GsonConverterFactory.create() does (a plain Gson), then sent through a Parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {

    private final Gson gson = new Gson();

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Remembering where the writer stopped lets the check below catch a createFromParcel that
        // reads fewer or more values than writeToParcel wrote.
        int written = parcel.dataPosition();
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        assertEquals("whole parcel read back", written, parcel.dataPosition());
        parcel.recycle();
        return copy;
    }

    @Test
    public void announcementsParseAndSurviveAParcel() {
        String json = "{\"ResponseCode\":0,\"ResponseMessage\":\"ok\",\"ResponseUserStatus\":{\"Status\":1,\"Message\":\"m\"},"
                + "\"ResponseData\":{\"notification\":{},\"categories\":[{\"Id\":3,\"Translation\":\"News\",\"Announcements\":"
                + "[{\"Id\":7,\"CatId\":3,\"Details\":\"Maintenance\",\"StartDate\":\"2020-01-02\"}]}]}}";
        AnnouncementResponse parsed = gson.fromJson(json, AnnouncementResponse.class);
        assertEquals("Maintenance", parsed.data.categories.get(0).announcements.get(0).details);

        AnnouncementResponse copy = roundTrip(parsed, AnnouncementResponse.CREATOR);
        // Comparing Gson output avoids relying on equals, which the models may not override.
        assertEquals(gson.toJson(parsed), gson.toJson(copy));
        // The nested user status must come back as the boxed value 1 from the JSON.
        assertEquals(Integer.valueOf(1), copy.responseUserStatus.getStatus());
    }

    @Test
    public void handWrittenKotlinParcelsKeepNullApartFromEmptyAndZero() {
        LotteryResponse lottery = gson.fromJson("{\"ResponseCode\":0,\"ResponseMessage\":\"\",\"ResponseData\":[]}",
                LotteryResponse.class);
        LotteryResponse lotteryCopy = roundTrip(lottery, LotteryResponse.CREATOR);
        assertEquals(Integer.valueOf(0), lotteryCopy.getResponseCode());
        assertEquals(0, lotteryCopy.getResponseData().size());
        // This JSON has no ResponseCode and no ResponseData, so both stay null; the copy must keep
        // them null rather than turning them into 0 and an empty list as in the copy above.
        LotteryResponse noCode = roundTrip(gson.fromJson("{\"ResponseMessage\":\"x\"}", LotteryResponse.class),
                LotteryResponse.CREATOR);
        assertNull(noCode.getResponseCode());
        assertNull(noCode.getResponseData());

        String banners = "{\"ResponseCode\":5,\"ResponseData\":[{\"url\":\"u\",\"imageSource\":\"i\",\"title\":\"t\","
                + "\"description\":\"d\",\"isNew\":\"1\",\"module\":\"m\",\"provider\":\"p\",\"gameId\":\"g\",\"gameType\":\"y\"}]}";
        BannerResponse banner = gson.fromJson(banners, BannerResponse.class);
        assertEquals(gson.toJson(banner), gson.toJson(roundTrip(banner, BannerResponse.CREATOR)));

        UnreadResponse unread = gson.fromJson("{\"ResponseData\":{\"Count\":4},\"ResponseCode\":2}", UnreadResponse.class);
        assertEquals(gson.toJson(unread), gson.toJson(roundTrip(unread, UnreadResponse.CREATOR)));
    }

    @Test
    public void superbullWritesGameSettingsInlineBehindAFlag() {
        String json = "{\"Title\":\"T\",\"ProductCode\":\"P\",\"TrackingKey\":\"K\",\"ImageInfo\":{\"Image\":\"img\","
                + "\"Links\":[{\"Link\":\"/go\",\"Thumbnail\":\"/th\"}]},\"GameSettings\":{\"Id\":\"9\",\"FunUrl\":\"f\",\"ProviderSettings\":\"s\"}}";
        Superbull withSettings = gson.fromJson(json, Superbull.class);
        assertEquals(gson.toJson(withSettings), gson.toJson(roundTrip(withSettings, Superbull.CREATOR)));
        // Only a title is given here, so GameSettings and the image info are absent and the round
        // trip goes through the path for missing settings.
        Superbull none = gson.fromJson("{\"Title\":\"T\"}", Superbull.class);
        assertEquals(gson.toJson(none), gson.toJson(roundTrip(none, Superbull.CREATOR)));
    }

    @Test
    public void parcelizeResponsesRoundTrip() {
        // One JSON body is parsed below into four response types that share this envelope shape.
        String json = "{\"ResponseCode\":1,\"ResponseMessage\":\"ok\",\"ResponseUserStatus\":{\"Status\":0},"
                + "\"ResponseData\":[{\"Title\":\"a\",\"Description\":\"b\",\"ProductCode\":\"c\",\"ImageInfo\":{\"Image\":\"img\"}}]}";
        SportsResponse sports = gson.fromJson(json, SportsResponse.class);
        assertEquals(gson.toJson(sports), gson.toJson(roundTrip(sports, SportsResponse.CREATOR)));
        P2PResponse p2p = gson.fromJson(json, P2PResponse.class);
        assertEquals(gson.toJson(p2p), gson.toJson(roundTrip(p2p, P2PResponse.CREATOR)));
        MSGameResponse games = gson.fromJson(json, MSGameResponse.class);
        assertEquals(gson.toJson(games), gson.toJson(roundTrip(games, MSGameResponse.CREATOR)));
        LotteryResponse lottery = gson.fromJson(json, LotteryResponse.class);
        assertEquals(gson.toJson(lottery), gson.toJson(roundTrip(lottery, LotteryResponse.CREATOR)));
    }

    @Test
    public void linkPassesThroughABundleAsTheEsportsDialogSendsIt() {
        Link link = gson.fromJson("{\"Link\":\"/esports?t={TOKEN}\",\"Thumbnail\":\"/th.png\",\"Label\":\"L\",\"Class\":\"c\",\"IsNative\":true,\"GetLinkFromSetting\":false,\"MenuOrder\":3}",
                Link.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("first", link);
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The class loader lets the Bundle recreate the Link it holds when getParcelable reads it.
        Bundle read = parcel.readBundle(Link.class.getClassLoader());
        parcel.recycle();
        Link copy = read.getParcelable("first");
        // The {TOKEN} placeholder has to come back verbatim, unexpanded.
        assertEquals("/esports?t={TOKEN}", copy.link);
        assertEquals("/th.png", copy.thumbnail);
        assertEquals("L", copy.label);
        // The JSON key "Class" lands in the field _class.
        assertEquals("c", copy._class);
        assertEquals(true, copy.isNative);    // the adapters unbox it
        assertEquals(false, copy.getLinkFromSetting);
        assertEquals(Integer.valueOf(3), copy.menuOrder);
    }
}
