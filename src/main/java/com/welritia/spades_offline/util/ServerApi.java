/*
 * Sends the player's profile and game statistics to the game server and fetches server content,
 * all through AndroidNetworking callbacks. syncFirstTime and syncDataToServer build nearly the
 * same JSON payload from PreferenceManager and AppData. In that payload, putWinRates and
 * putSoloRates turn stored partnership and solo counters into win and success rates. Callers
 * receive results through a StringCallback, and failures passed to it arrive as the JSON text
 * {"err":1}, which isError recognises once parsed. downloadAsset saves one of three image files to
 * the app's files directory, and fetchVipStore passes its reply through AppData.decodeResponse.
 */
package com.welritia.spades_offline.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ServerApi {

    /**
     * Both request paths on this host are appended directly, so the URL must keep its trailing
     * slash. The server is set by the system property "spades.server.url", else it is the stand-in
     * server on this machine (stubs/standin/server/GameServer.java, port 3501).
     */
    private static String baseUrl = System.getProperty("spades.server.url", "http://127.0.0.1:3501") + "/";
    /**
     * These paths are appended straight after baseUrl, so the login request goes to baseUrl
     * followed by login.
     */
    private static String loginPath = "login";
    private static String updatePath = "updateData";
    /**
     * Copied from baseUrl once when the class loads; only fetchVipStore builds its URL from this
     * public field, so changing it redirects that request alone.
     */
    public static String devServerUrl = baseUrl;


    /**
     * Posts the login payload and hands the server's JSON reply to callback as text. It hands over
     * {"err":1} instead on a network error, a null reply or an exception while building the
     * request. The callback may be null.
     */
    public static void syncFirstTime(final Activity activity, final StringCallback callback) {
        try {
            final AppData appData = AppData.getInstance();
            JSONObject json = new JSONObject();
            json.put("game_id", "spades");
            json.put("user_id", appData.deviceId);
            json.put("version", appData.versionName);
            json.put("versioncode", appData.versionCode);
            json.put("fcm_token", PreferenceManager.getFcmToken());
            // resolve_counter is the sum of the partnership and solo game-play counters, so 7 and
            // 5 send 12.
            json.put("resolve_counter", PreferenceManager.getGamePlayPartnership() + PreferenceManager.getGamePlaySolo());

            // game_data is sent only after the first launch; a first-launch login carries just the
            // identity, version and token fields.
            if (!PreferenceManager.isFirstTimeLaunch()) {
                JSONObject gameData = new JSONObject();
                gameData.put("USERNAME", PreferenceManager.getUserName());
                gameData.put("Chips", PreferenceManager.getChips());
                putWinRates(gameData);
                putSoloRates(gameData);

                gameData.put("PartnerShipCountLife", PreferenceManager.getQuestPartnershipClaimLife());
                gameData.put("SoloCountLife", PreferenceManager.getQuestSoloClaimLife());
                gameData.put("BlindNillSuccessCountLife", PreferenceManager.getQuestBlindnillClaimLife());
                gameData.put("WhizCountLife", PreferenceManager.getQuestWhizClaimLife());
                gameData.put("SuicideCountLife", PreferenceManager.getQuestSuicideClaimLife());
                gameData.put("MirrorCountLife", PreferenceManager.getQuestMirrorClaimLife());

                gameData.put("PartnerShipWonCount", PreferenceManager.getPartnershipWon());
                gameData.put("SoloWonCount", PreferenceManager.getSoloWon());
                gameData.put("BlindNillSuccessWonCount", PreferenceManager.getBlindnillWon());
                gameData.put("WhizWonCount", PreferenceManager.getWhizWon());
                gameData.put("SuicideWonCount", PreferenceManager.getSuicideWon());
                gameData.put("MirrorWonCount", PreferenceManager.getMirrorWon());

                json.put("game_data", gameData);
            }


            // A fresh client is built per call with 5-second connect, read and write timeouts, so
            // a silent server reaches onError within seconds.
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.connectTimeout(5L, TimeUnit.SECONDS);
            builder.readTimeout(5L, TimeUnit.SECONDS);
            builder.writeTimeout(5L, TimeUnit.SECONDS);

            OkHttpClient client = builder.build();
            Log.e("OnlineData", "FirstTimeEventSync <<<<< send: : " + json);
            // The request is tagged "ApiCall" and forced to the network, so a cached reply is
            // never returned.
            ANRequest.PostRequestBuilder postRequestBuilder = AndroidNetworking.post("" + baseUrl + loginPath);

            postRequestBuilder.addJSONObjectBody(json);
            postRequestBuilder.setTag("ApiCall");
            postRequestBuilder.getResponseOnlyFromNetwork();
            postRequestBuilder.setOkHttpClient(client);
            postRequestBuilder.setPriority(Priority.HIGH);

            postRequestBuilder.build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onError(ANError anError) {
                    DebugLog.logDebug("<<<<< on error :" + anError);
                    notifyError(callback);
                }

                @Override
                public void onResponse(JSONObject _data) {
                    if (_data != null) {
                        try {
                            Log.e("OnlineData", "FirstTimeEventSync onPostExecute : " + _data);
                            // An exception thrown by the callback is caught and printed here, so
                            // it is not turned into a second, error result.
                            if (callback != null) {
                                callback.onResult(_data.toString());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        notifyError(callback);
                    }
                }
            });

        } catch (Exception e) {
            // Failures while building the JSON or the request, such as a JSONException, also
            // report {"err":1}.
            notifyError(callback);
            DebugLog.logDebug("<<<<< print exception:" + e);
            e.printStackTrace();
        }
    }

    /**
     * Downloads url into the app's files directory under the name picked by type and passes the
     * saved file's absolute path to callback. type must be 0, 1 or 2. Any other value throws at
     * fileName[type] and is caught below and only printed, so nothing is downloaded and the
     * callback is not called.
     */
    public static void downloadAsset(final Activity activity, String url, final int type, final StringCallback callback) {

        final String fileName[] = {"card.png", "table.png", "background.png"};

        DebugLog.logDebugTagged("get Vip Store", "downloadAssets: URL :: " + url + " type :: " + type);
        try {
            ANRequest.DownloadBuilder downloadRequestBuilder = AndroidNetworking.download(url,
                    activity.getFilesDir().getAbsolutePath(), fileName[type]);
            downloadRequestBuilder.setTag("downloadTest");
            downloadRequestBuilder.setPriority(Priority.MEDIUM);
            // With a threshold of 50, a cancel for this request is ignored once half the file has
            // arrived.
            downloadRequestBuilder.setPercentageThresholdForCancelling(1 * 50);
            ANRequest downloadRequest = downloadRequestBuilder.build();

            downloadRequest.setDownloadProgressListener((bytesDownloaded, totalBytes) -> {

            });

            downloadRequest.startDownload(new DownloadListener() {
                @Override
                public void onError(ANError anError) {
                    DebugLog.logDebugTagged("get Vip Store", "onError:   " + anError);
                    // A failed download shows a short toast with the error detail and never calls
                    // the callback, so callers hear only of success.
                    Toast.makeText(activity, "download failed :: " + anError.getErrorDetail(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onDownloadComplete() {

                    // Rebuilds the path the request saved to, so type 1 gives the files directory
                    // followed by /table.png.
                    String fileUrl = activity.getFilesDir().getAbsolutePath() + "/" + fileName[type];
                    DebugLog.logDebugTagged("get Vip Store", "onDownloadComplete:    override or not " + fileUrl);

                    if (callback != null) {
                        callback.onResult(fileUrl);
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches the VIP store content with a GET and passes the decoded text to callback. Network
     * errors and null replies give {"err":1}. An exception while building the request is only
     * printed, and the callback is then never called.
     */
    public static void fetchVipStore(final StringCallback callback) {
        try {
            String URL = devServerUrl + "vipstore";

            DebugLog.logDebugTagged("get Vip Store", "vipstore data URL : " + URL);

            ANRequest.GetRequestBuilder postRequestBuilder = AndroidNetworking.get(URL);
            postRequestBuilder.setPriority(Priority.HIGH);
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            // 10-second connect and read timeouts; no write timeout is set here, so OkHttp's
            // default applies.
            builder.connectTimeout(10L, TimeUnit.SECONDS);
            builder.readTimeout(10L, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();
            postRequestBuilder.setOkHttpClient(client);

            postRequestBuilder.build().getAsString(new StringRequestListener() {
                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                    notifyError(callback);
                }

                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        // The callback receives the text returned by AppData.decodeResponse, not
                        // the raw body.
                        String s1 = AppData.getInstance().decodeResponse(response, true);
                        DebugLog.logDebugTagged("get Vip Store", "Response >> vip-store after ******* :: " + s1);

                        if (callback != null) {
                            callback.onResult(s1);
                        }
                    } else {
                        notifyError(callback);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reports failure to a possibly null callback as the JSON text {"err":1}; isError returns true
     * for that object once it is parsed.
     */
    private static void notifyError(final StringCallback callback) {
        if (callback != null) {
            try {
                JSONObject err = new JSONObject();
                err.put("err", 1);
                callback.onResult(err.toString());
            } catch (Exception e) {
                DebugLog.logDebug("APICallonPostExecute: " + e);
            }
        }
    }

    /**
     * Adds seven partnership statistics to obData. The counters come from the JSON string
     * PreferenceManager stores, with missing keys read as 0. If that string cannot be parsed, the
     * exception is caught, and because every put comes after the reads, none of the seven keys are
     * added.
     */
    private static void putWinRates(JSONObject obData) {

        int played = 0, wonCount = 0, nillPlayed = 0, nillWonCount = 0;
        int blindNillPlayed = 0, blindNillWonCount = 0;
        double Gamewinrate = 0, nillSuccessRate = 0, blindNillSuccessRate = 0;

        try {
            JSONObject obStats = new JSONObject(PreferenceManager.getPartnershipData());
            played = obStats.optInt("played");
            wonCount = obStats.optInt(AppData.wonKey);
            nillPlayed = obStats.optInt(AppData.nillKey);
            nillWonCount = obStats.optInt("nill_won");
            blindNillPlayed = obStats.optInt(AppData.blindNillKey);
            blindNillWonCount = obStats.optInt(AppData.BLD_NIL_WON);
            // The stored rates are kept only when the matching played count is 0; otherwise they
            // are recomputed below.
            nillSuccessRate = obStats.optInt(AppData.nillSuccessKey);
            blindNillSuccessRate = obStats.optInt(AppData.blindNillSuccessKey);

            /**
             * A won count never goes above its played count
             */
            if (wonCount > played) {
                // Stored won 5 of played 4 becomes 4, so the rate comes out at 100 rather than
                // 125.
                wonCount = played;
            }
            if (nillWonCount > nillPlayed) {
                nillWonCount = nillPlayed;
            }
            if (blindNillWonCount > blindNillPlayed) {
                blindNillWonCount = blindNillPlayed;
            }

            // The nil rates use floating division: 3 nils won of 4 gives 75.0, and 1 of 3 gives
            // 33.333….
            if (nillPlayed != 0) {
                double temp_1 = (double) nillWonCount;
                double temp_2 = (double) nillPlayed;
                nillSuccessRate = (temp_1 * 100 / temp_2);
            }

            if (blindNillPlayed != 0) {
                double temp_1 = (double) blindNillWonCount;
                double temp_2 = (double) blindNillPlayed;
                blindNillSuccessRate = (temp_1 * 100 / temp_2);
            }

            if (played != 0) {
                // The division runs in integers before widening, so the fraction is dropped: 2
                // wins of 3 games give 200 / 3 = 66, stored as 66.0.
                Gamewinrate = wonCount * 100 / played;
            }
            // Each rate whose played count is 0 keeps its stored value or 0, so no division by
            // zero happens.
            obData.put("GamePlayed", played);

            obData.put("Gamewon", wonCount);
            obData.put("GameNill", nillPlayed);
            obData.put("GameNillSuccess", nillSuccessRate);
            obData.put("GameBlindNillSuccessRate", blindNillSuccessRate);
            obData.put("GameSuccessRate", Gamewinrate);
            obData.put("GameBlindNill", blindNillPlayed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds five solo statistics to obData in the same way, from the stored solo JSON string; a
     * parse failure adds none of them.
     */
    private static void putSoloRates(JSONObject obData) {
        try {


            JSONObject obStats = new JSONObject(PreferenceManager.getSoloData());
            double soloGameWin = 0;
            double soloNillWin = 0;
            int gameSoloPlayed = obStats.optInt("played");
            int gameSoloWon = obStats.optInt(AppData.wonKey);
            int soloNillPlayed = obStats.optInt(AppData.nillKey);
            int soloNillWonCount = obStats.optInt("nill_won");
            soloNillWin = obStats.optInt(AppData.nillSuccessKey);

            /**
             * A won count never goes above its played count
             */
            if (gameSoloWon > gameSoloPlayed) {
                gameSoloWon = gameSoloPlayed;
            }
            if (soloNillWonCount > soloNillPlayed) {
                soloNillWonCount = soloNillPlayed;
            }

            /*solo nill success Rate */

            if (soloNillPlayed != 0) {
                // Both solo rates use integer division, so 1 nil won of 3 gives 100 / 3 = 33,
                // stored as 33.0.
                soloNillWin = (soloNillWonCount * 100 / soloNillPlayed);
            }

            if (gameSoloPlayed != 0) {
                soloGameWin = ((gameSoloWon * 100) / gameSoloPlayed);
            }

            obData.put("GameSoloPlayed", gameSoloPlayed);
            obData.put("GameSolowon", gameSoloWon);
            obData.put("GameSoloNill", soloNillPlayed);
            obData.put("GameSoloNillSuccess", soloNillWin);
            obData.put("GameSoloSuccessRate", soloGameWin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the object has "err" with an integer value of 1, as notifyError
     * produces; a missing key or any other value gives false. response must not be null.
     */
    public static boolean isError(JSONObject response) {
        boolean isErrorIn = false;
        if (response.has("err")) {
            if (response.optInt("err") == 1) {
                isErrorIn = true;
            }
        }
        return isErrorIn;
    }



    /**
     * Posts the full update payload, always with game_data, to the update path, and no result
     * reaches the caller. It returns at once when the stored unique id is null or empty, and any
     * exception is swallowed.
     */
    public static void syncDataToServer() {
        Log.e("OnlineData", " syncDataToServer  Enter : ");
        try {
            if (TextUtils.isEmpty(PreferenceManager.getUniqId())) {
                return;
            }

            AppData appData = AppData.getInstance();

            // Cancels any earlier update still in flight under the same tag before adding this
            // one, so when calls come quickly only the latest statistics are sent.
            AndroidNetworking.cancel("updateCall");
            JSONObject json = new JSONObject();
            JSONObject gameData = new JSONObject();

            gameData.put("Chips", PreferenceManager.getChips());
            putWinRates(gameData);
            putSoloRates(gameData);
            gameData.put("USERNAME", PreferenceManager.getUserName());

            gameData.put("PartnerShipCountLife", PreferenceManager.getQuestPartnershipClaimLife());
            gameData.put("SoloCountLife", PreferenceManager.getQuestSoloClaimLife());
            gameData.put("BlindNillSuccessCountLife", PreferenceManager.getQuestBlindnillClaimLife());
            gameData.put("WhizCountLife", PreferenceManager.getQuestWhizClaimLife());
            gameData.put("SuicideCountLife", PreferenceManager.getQuestSuicideClaimLife());
            gameData.put("MirrorCountLife", PreferenceManager.getQuestMirrorClaimLife());

            gameData.put("PartnerShipWonCount", PreferenceManager.getPartnershipWon());
            gameData.put("SoloWonCount", PreferenceManager.getSoloWon());
            gameData.put("BlindNillSuccessWonCount", PreferenceManager.getBlindnillWon());
            gameData.put("WhizWonCount", PreferenceManager.getWhizWon());
            gameData.put("SuicideWonCount", PreferenceManager.getSuicideWon());
            gameData.put("MirrorWonCount", PreferenceManager.getMirrorWon());

            json.put("game_data", gameData);
            json.put("user_id", appData.deviceId);
            json.put("game_id", "spades");
            json.put("version", appData.versionName);
            json.put("versioncode", appData.versionCode);
            json.put("fcm_token", PreferenceManager.getFcmToken());
            // Same resolve_counter sum as in syncFirstTime.
            json.put("resolve_counter", PreferenceManager.getGamePlayPartnership() + PreferenceManager.getGamePlaySolo());
            Log.e("OnlineData", " Send Data Server : " + json);
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.connectTimeout(5L, TimeUnit.SECONDS);
            builder.readTimeout(5L, TimeUnit.SECONDS);
            builder.writeTimeout(5L, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();

            // Uses the same 5-second client as syncFirstTime and posts to baseUrl followed by
            // updateData.
            ANRequest.PostRequestBuilder postRequestBuilder = AndroidNetworking.post(baseUrl + updatePath);
            postRequestBuilder.addJSONObjectBody(json);
            postRequestBuilder.setTag("updateCall");
            postRequestBuilder.setOkHttpClient(client);
            postRequestBuilder.getResponseOnlyFromNetwork();
            postRequestBuilder.setPriority(Priority.HIGH);
            postRequestBuilder.build().getAsJSONObject(new JSONObjectRequestListener() {

                @Override
                public void onError(ANError anError) {
                }

                @Override
                public void onResponse(JSONObject _data) {
                }
            });
        } catch (Exception e) {
        }
    }
}
