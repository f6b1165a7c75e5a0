package com.welritia.spades_offline.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.error.ANError;

import d.a.b.a;
import d.a.b.e_2;
import d.a.e.d_2;
import d.a.e.g_2;
import d.a.e.p;

import h.x;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ServerApi {

    /**
     * Both request paths on this host are appended directly, so the URL must keep its trailing
     * slash.
     */
    private static String baseUrl = "https://api.cardplay.example:3501/";
    private static String loginPath = "login";
    private static String updatePath = "updateData";
    /**
     * Only fetchVipStore builds its URL from this host, by appending "vipstore".
     */
    public static String devServerUrl = "https://staging.cardplay.example:6131/";


    /**
     * Sends the login sync and passes the raw reply JSON to the callback. Any failure reaches the
     * callback as {"err":1}, which isError recognises. The statistics block is left out on the
     * first launch.
     */
    public static void syncFirstTime(final Activity activity, final StringCallback callback) {
        try {
            final AppData appData = AppData.getInstance();
            JSONObject json = new JSONObject();
            json.put("game_id", "spades");
            json.put("user_id", appData.userId);
            json.put("version", appData.computeScreenSize);
            json.put("versioncode", appData.coins);
            json.put("fcm_token", PreferenceManager.getFcmToken());
            // The total of partnership and solo games played.
            json.put("resolve_counter", PreferenceManager.getGamePlayPartnership() + PreferenceManager.getGamePlaySolo());

            // Before the first launch there are no stored stats to report, so game_data is sent
            // only after it.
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


            x.b_2 builder = new x().v();
            builder.e(5L, TimeUnit.SECONDS);
            builder.f(5L, TimeUnit.SECONDS);
            builder.g(5L, TimeUnit.SECONDS);

            x client = builder.b();
            Log.e("OnlineData", "FirstTimeEventSync <<<<< send: : " + json);
            a.l postRequestBuilder = d.a.a.d("" + baseUrl + loginPath);

            postRequestBuilder.s(json);
            postRequestBuilder.x("ApiCall");
            postRequestBuilder.u();
            postRequestBuilder.v(client);
            postRequestBuilder.w(e_2.HIGH);

            // A non-null reply that throws inside the callback is only printed; it does not fall
            // back to notifyError.
            postRequestBuilder.t().q(new g_2() {
                @Override
                public void a(ANError anError) {
                    DebugLog.logDebug("<<<<< on error :" + anError);
                    notifyError(callback);
                }

                @Override
                public void b(JSONObject _data) {
                    if (_data != null) {
                        try {
                            Log.e("OnlineData", "FirstTimeEventSync onPostExecute : " + _data);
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
            // Exceptions thrown while building the body also reach the callback as the error JSON,
            // so the caller always gets an answer.
            notifyError(callback);
            DebugLog.logDebug("<<<<< print exception:" + e);
            e.printStackTrace();
        }
    }

    /**
     * The type selects the local file name: 0 card, 1 table, 2 background. Any other value throws,
     * and the outer catch swallows it, so the callback is never called.
     */
    public static void downloadAsset(final Activity activity, String url, final int type, final StringCallback callback) {

        final String fileName[] = {"card.png", "table.png", "background.png"};

        DebugLog.logDebugTagged("get Vip Store", "downloadAssets: URL :: " + url + " type :: " + type);
        try {
            a.j downloadRequestBuilder = d.a.a.a(url,
                    activity.getFilesDir().getAbsolutePath(), fileName[type]);
            downloadRequestBuilder.q("downloadTest");
            downloadRequestBuilder.p(e_2.MEDIUM);
            downloadRequestBuilder.o(1 * 50);
            a downloadRequest = downloadRequestBuilder.n();

            downloadRequest.O((bytesDownloaded, totalBytes) -> {

            });

            downloadRequest.T(new d_2() {
                @Override
                public void a(ANError anError) {
                    DebugLog.logDebugTagged("get Vip Store", "onError:   " + anError);
                    // On failure only a toast is shown, and the callback is not called.
                    Toast.makeText(activity, "download failed :: " + anError.a(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void b() {

                    // This rebuilds the same path the download was written to, so the callback
                    // receives the local file path, not the URL.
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
     * Fetches the VIP store from the dev host and hands the decoded response text to the callback.
     * A null response or a request error becomes {"err":1}.
     */
    public static void fetchVipStore(final StringCallback callback) {
        try {
            String URL = devServerUrl + "vipstore";

            DebugLog.logDebugTagged("get Vip Store", "vipstore data URL : " + URL);

            a.k postRequestBuilder = d.a.a.c(URL);
            postRequestBuilder.r(e_2.HIGH);
            x.b_2 builder = new x().v();
            builder.e(10L, TimeUnit.SECONDS);
            builder.d(10L, TimeUnit.SECONDS);
            x client = builder.b();
            postRequestBuilder.q(client);

            postRequestBuilder.p().r(new p() {
                @Override
                public void a(ANError anError) {
                    anError.printStackTrace();
                    notifyError(callback);
                }

                @Override
                public void b(String response) {
                    if (response != null) {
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
     * Sends the fixed error payload {"err":1}, the shape isError tests for. It does nothing when
     * the callback is null.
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
     * Adds partnership statistics to obData. If the stored stats string does not parse, nothing is
     * added and the keys are simply missing.
     */
    private static void putWinRates(JSONObject obData) {

        int played = 0, wonCount = 0, nillPlayed = 0, nillWonCount = 0;
        int blindNillPlayed = 0, blindNillWonCount = 0;
        double Gamewinrate = 0, nillSuccessRate = 0, blindNillSuccessRate = 0;

        try {
            JSONObject obStats = new JSONObject(PreferenceManager.getPartnershipData());
            played = obStats.optInt("played");
            wonCount = obStats.optInt(AppData.REG_WON);
            nillPlayed = obStats.optInt(AppData.NIL_PLAYED);
            nillWonCount = obStats.optInt("nill_won");
            blindNillPlayed = obStats.optInt(AppData.BLD_NIL_PLAYED);
            blindNillWonCount = obStats.optInt(AppData.BLD_NIL_WON);
            // The stored rates are kept when their played count is zero.
            nillSuccessRate = obStats.optInt(AppData.NIL_SUCCESS_RATE);
            blindNillSuccessRate = obStats.optInt(AppData.BLD_NIL_SUCCESS_RATE);

            /**
             * A won count never goes above its played count
             */
            if (wonCount > played) {
                wonCount = played;
            } else if (nillWonCount > nillPlayed) {
                nillWonCount = nillPlayed;
            } else if (blindNillWonCount > blindNillPlayed) {
                blindNillWonCount = blindNillPlayed;
            }

            if (nillPlayed != 0) {
                double temp_1 = (double) nillWonCount;
                double temp_2 = (double) nillPlayed;
                // Double division keeps fractions. For example, 3 won of 4 played gives 75.0.
                nillSuccessRate = (temp_1 * 100 / temp_2);
            }

            if (blindNillPlayed != 0) {
                double temp_1 = (double) blindNillWonCount;
                double temp_2 = (double) blindNillPlayed;
                blindNillSuccessRate = (temp_1 * 100 / temp_2);
            }

            if (played != 0) {
                // This is integer division, widened afterwards. For example, 2 won of 3 played
                // gives 66.0.
                Gamewinrate = wonCount * 100 / played;
            }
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
     * Adds solo statistics to obData in the same way as putWinRates. A parse failure leaves all
     * solo keys out.
     */
    private static void putSoloRates(JSONObject obData) {
        try {


            JSONObject obStats = new JSONObject(PreferenceManager.getSoloData());
            double soloGameWin = 0;
            double soloNillWin = 0;
            int gameSoloPlayed = obStats.optInt("played");
            int gameSoloWon = obStats.optInt(AppData.REG_WON);
            int soloNillPlayed = obStats.optInt(AppData.NIL_PLAYED);
            int soloNillWonCount = obStats.optInt("nill_won");
            soloNillWin = obStats.optInt(AppData.NIL_SUCCESS_RATE);

            /**
             * A won count never goes above its played count
             */
            if (gameSoloWon > gameSoloPlayed) {
                gameSoloWon = gameSoloPlayed;
            } else if (soloNillWonCount > soloNillPlayed) {
                soloNillWonCount = soloNillPlayed;
            }

            /*solo nill success Rate */

            if (soloNillPlayed != 0) {
                // Both operands are int, so the result is truncated. For example, 1 of 3 gives
                // 33.0.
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
     * True only when "err" is present and equal to 1, which matches the payload notifyError
     * builds.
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
     * Pushes the full statistics snapshot without waiting for a reply. It is skipped when no
     * unique id is stored, and every result or error is ignored.
     */
    public static void syncDataToServer() {
        Log.e("OnlineData", " syncDataToServer  Enter : ");
        try {
            if (TextUtils.isEmpty(PreferenceManager.getUniqId())) {
                return;
            }

            AppData appData = AppData.getInstance();

            // The update request below uses the same "updateCall" tag.
            d.a.a.b("updateCall");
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
            json.put("user_id", appData.userId);
            json.put("game_id", "spades");
            json.put("version", appData.computeScreenSize);
            json.put("versioncode", appData.coins);
            json.put("fcm_token", PreferenceManager.getFcmToken());
            json.put("resolve_counter", PreferenceManager.getGamePlayPartnership() + PreferenceManager.getGamePlaySolo());
            Log.e("OnlineData", " Send Data Server : " + json);
            x.b_2 builder = new x().v();
            builder.e(5L, TimeUnit.SECONDS);
            builder.f(5L, TimeUnit.SECONDS);
            builder.g(5L, TimeUnit.SECONDS);
            x client = builder.b();

            a.l postRequestBuilder = d.a.a.d(baseUrl + updatePath);
            postRequestBuilder.s(json);
            postRequestBuilder.x("updateCall");
            postRequestBuilder.v(client);
            postRequestBuilder.u();
            postRequestBuilder.w(e_2.HIGH);
            postRequestBuilder.t().q(new g_2() {

                @Override
                public void a(ANError anError) {
                }

                @Override
                public void b(JSONObject _data) {
                }
            });
        } catch (Exception e) {
        }
    }
}
