/*
 * Sends single requests through NetThread the way the screens do, and reads the reply that its
 * Handler receives on the main looper. newThread builds a thread whose handler keeps the one
 * message with a matching what. startAndAwait starts the thread and pumps the main looper until
 * that message is kept, and the test then parses the reply's "json" string. The backend is started
 * once for the whole class, before any request.
 */
package net.miberen.catrepair.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.Reader;
import java.util.List;

import net.miberen.catrepair.Backend;
import net.miberen.catrepair.data.ad.HomeTabData;
import net.miberen.catrepair.database.DataHelper;
import net.miberen.catrepair.util.GsonCodeUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A start-up request sent through NetThread, as LoadActivity sends it, answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetThreadStartupTest {

    /**
     * The handler sets this on the main looper; JUnit makes a new instance for each test, so every
     * test starts with null.
     */
    private Message reply;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void homeTabStyleComesFromTheBackend() throws Exception {
        // LoadActivity.loadTab: model 161 is the home tab style, which RetTabComment stores
        NetThread thread = newThread(111);
        // The same what, 111, goes to both the handler and the request, so only this reply is
        // kept.
        thread.SetParamGetDiyeavsdata(111, "161");
        String json = startAndAwait(thread);
        List<HomeTabData> datas = new Gson().fromJson(json, new TypeToken<List<HomeTabData>>(){}.getType());
        DataHelper.getInstance().setTabData(datas.get(0));

        // The expected values are the first entry under diyeavs, key "161", of the seed data file.
        JsonObject seeded = seedData().getAsJsonObject("diyeavs").getAsJsonArray("161").get(0).getAsJsonObject();
        assertEquals(seeded.get("taptitle").getAsString(), DataHelper.getInstance().getTabData().getTaptitle());
        assertEquals(seeded.get("tapimg").getAsString(), DataHelper.getInstance().getTabData().getTapimg());
    }

    @Test
    public void unknownTokenIsRefusedWithTheNotLoggedInCode() throws Exception {
        NetThread thread = newThread(20);
        thread.getMyInfo(20, "no-such-token");
        // parseCode reads the code in the reply; a token nobody holds must give 10028.
        assertEquals(10028, GsonCodeUtil.getInstance().parseCode(startAndAwait(thread)));
    }

    /** A NetThread whose Handler runs on the main looper, as the screens make them. */
    private NetThread newThread(int what) {
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == what) {
                    // Message.obtain copies the message, because the looper recycles the original
                    // once handleMessage returns.
                    reply = Message.obtain(msg);
                }
            }
        };
        return new NetThread(handler);
    }

    /** Starts the request and runs the main looper until its reply has been handled; returns its "json". */
    private String startAndAwait(NetThread thread) throws InterruptedException {
        thread.start();
        // The loop runs at most 500 rounds of idling the main looper and sleeping 20 ms, about ten
        // seconds, before the assert below fails.
        for (int i = 0; i < 500 && reply == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("no reply from the backend stand-in", reply);
        return reply.getData().getString("json");
    }

    private static JsonObject seedData() throws Exception {
        // The path is relative to the working directory the tests run in.
        try (Reader in = new FileReader("stubs/server/data.json")) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }
}
