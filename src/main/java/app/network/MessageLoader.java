/*
 * Fetches each setting or message set from the API and reports the outcome to the activity through
 * a method that takes a success flag and a value. Every load first checks connectivity, then
 * builds a fresh Retrofit client, creates an ApiService and enqueues the call. The callback then
 * calls one show method on the shared view with either (true, data) or (false, null). The loaders
 * share no state except the view, so they may be called in any order and each reports
 * independently. Survey posting works the same way but reports only errors.
 */
package app.network;

import android.content.Context;
import android.util.Log;

import co.melmerix.dtv.MainActivity;

import app.model.InviteFriendResponse;
import app.model.MessageListResponse;
import app.model.MessageResponse;
import app.model.MessagesTimeResponse;
import app.model.ResultResponse;
import app.model.SongResponse;
import app.model.StringTriple;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageLoader
{
    /**
     * Receives every result; each callback casts it to MainActivity, so the object passed in must
     * be one. ShortCodeCallback also reads this field.
     */
    public MainView view;

    /**
     * The context argument is neither stored nor used; each load method takes its own context.
     */
    public MessageLoader(MainView view, Context context)
    {
        this.view = view;
    }

    /**         sms 2 tv link        **/
    public void loadSms2Tv(Context context)
    {
        // With no connected network, the request is skipped entirely and the view gets no call at
        // all, neither success nor failure.
        if (NetworkHelper.isNetworkConnected(context))
        {
            // A new Retrofit instance is built for every request. The enqueued call runs
            // asynchronously, and Retrofit on Android delivers the callback on the main thread.
            NetworkHelper.buildRetrofit().create(ApiService.class).getSms2TvLink()
                    .enqueue(new Callback<ResultResponse>()
                    {
                        @Override
                        public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response)
                        {
                            if (response.isSuccessful())
                            {
                                // A successful response with a null body returns without notifying
                                // the view, whereas an unsuccessful status falls through to
                                // showLinkCard(false, null).
                                if (response.body() == null) return;
                                // Only the first entry of the result list is shown; an empty list
                                // falls through to the false case.
                                if (!response.body().result.isEmpty())
                                {
                                    ((MainActivity) view).showLinkCard(true, response.body().result.get(0));
                                    return;
                                }
                            }
                            ((MainActivity) view).showLinkCard(false, null);
                        }

                        @Override
                        public void onFailure(Call<ResultResponse> call, Throwable t)
                        {
                            // A transport failure, such as no route or a timeout, is logged and
                            // then reported as (false, null), the same as an unsuccessful status.
                            NetworkHelper.logJson("AppName", "faild " + t);
                            ((MainActivity) view).showLinkCard(false, null);
                        }
                    });
        }
    }

    /**         selected messages         **/
    public void loadSelectedMessages(Context context)
    {
        if (NetworkHelper.isNetworkConnected(context))
        {
            NetworkHelper.buildRetrofit().create(ApiService.class).getSelectedMessages()
                    .enqueue(new Callback<MessageResponse>()
                    {
                        @Override
                        public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response)
                        {
                            if (response.isSuccessful())
                            {
                                // A null message list returns silently; an empty list falls
                                // through to showMessages(false, null).
                                if (response.body().message == null) return;
                                // Unlike the link card, the whole message list is passed on rather
                                // than only its first entry.
                                if (!response.body().message.isEmpty())
                                {
                                    ((MainActivity) view).showMessages(true, response.body().message);
                                    return;
                                }
                            }
                            ((MainActivity) view).showMessages(false, null);
                        }

                        @Override
                        public void onFailure(Call<MessageResponse> call, Throwable t)
                        {
                            NetworkHelper.logJson("DataMessage", "faild " + t);
                            ((MainActivity) view).showMessages(false, null);
                        }
                    });
        }
    }

    /**         messages timer          **/
    public void loadMessageTime(Context context)
    {
        // Same connectivity gate as the other loaders; when offline, onCountdownResult is never
        // called.
        if (NetworkHelper.isNetworkConnected(context))
        {
            NetworkHelper.buildRetrofit().create(ApiService.class).getMessageTime()
                    .enqueue(new Callback<MessagesTimeResponse>()
                    {
                        @Override
                        public void onResponse(Call<MessagesTimeResponse> call, Response<MessagesTimeResponse> response)
                        {
                            if (response.isSuccessful())
                            {
                                if (response.body() == null) return;
                                // Success is judged only by messagesTime being present. The whole
                                // response object is handed on so the activity can read its
                                // fields.
                                if (response.body().messagesTime != null)
                                {
                                    ((MainActivity) view).onCountdownResult(true, response.body());
                                    return;
                                }
                            }
                            ((MainActivity) view).onCountdownResult(false, null);
                        }

                        @Override
                        public void onFailure(Call<MessagesTimeResponse> call, Throwable t)
                        {
                            NetworkHelper.logJson("Message time", "faild " + t);
                            ((MainActivity) view).onCountdownResult(false, null);
                        }
                    });
        }
    }

    /**         first news list          **/
    public void loadNewsBar1(Context context)
    {
        if (NetworkHelper.isNetworkConnected(context))
        {
            NetworkHelper.buildRetrofit().create(ApiService.class).getNewsBar1()
                    .enqueue(new Callback<MessageListResponse>()
                    {
                        @Override
                        public void onResponse(Call<MessageListResponse> call, Response<MessageListResponse> response)
                        {
                            if (response.isSuccessful())
                            {
                                // A null news list returns silently; an empty one reports
                                // showFirstNews(false, null).
                                if (response.body().message == null) return;
                                if (!response.body().message.isEmpty())
                                {
                                    ((MainActivity) view).showFirstNews(true, response.body().message);
                                    return;
                                }
                            }
                            ((MainActivity) view).showFirstNews(false, null);
                        }

                        @Override
                        public void onFailure(Call<MessageListResponse> call, Throwable t)
                        {
                            NetworkHelper.logJson("NewsBar", "faild " + t);
                            ((MainActivity) view).showFirstNews(false, null);
                        }
                    });
        }
    }

    /**               2nd news list              **/
    public void loadNewsBar2(Context context)
    {
        if (NetworkHelper.isNetworkConnected(context))
        {
            NetworkHelper.buildRetrofit().create(ApiService.class).getNewsBar2()
                    .enqueue(new Callback<MessageListResponse>()
                    {
                        @Override
                        public void onResponse(Call<MessageListResponse> call, Response<MessageListResponse> response)
                        {
                            if (response.isSuccessful())
                            {
                                // Mirrors the first news bar but reports to showSecondNews, so the
                                // two bars are filled by separate, independent requests.
                                if (response.body().message == null) return;
                                if (!response.body().message.isEmpty())
                                {
                                    ((MainActivity) view).showSecondNews(true, response.body().message);
                                    return;
                                }
                            }
                            ((MainActivity) view).showSecondNews(false, null);
                        }

                        @Override
                        public void onFailure(Call<MessageListResponse> call, Throwable t)
                        {
                            NetworkHelper.logJson("NewsBar second", "faild " + t);
                            ((MainActivity) view).showSecondNews(false, null);
                        }
                    });
        }
    }

    /**           share link                **/
    public void loadInviteLink(Context context)
    {
        if (NetworkHelper.isNetworkConnected(context))
        {
            NetworkHelper.buildRetrofit().create(ApiService.class).getInviteLink()
                    .enqueue(new Callback<InviteFriendResponse>()
                    {
                        @Override
                        public void onResponse(Call<InviteFriendResponse> call, Response<InviteFriendResponse> response)
                        {
                            // Unlike the other loaders, an unsuccessful HTTP status goes to
                            // showServerError rather than to a false result.
                            if (response.isSuccessful())
                            {
                                // An empty inviteFriend list yields shareText(false, null), and
                                // otherwise only its first entry is shared.
                                if (response.body().inviteFriend.isEmpty()) ((MainActivity) view).shareText(false, null);
                                else ((MainActivity) view).shareText(true, response.body().inviteFriend.get(0));
                            }
                            else ((MainActivity) view).showServerError();
                        }

                        @Override
                        public void onFailure(Call<InviteFriendResponse> call, Throwable t)
                        {
                            NetworkHelper.logJson("DataMessage", "faild " + t);
                            ((MainActivity) view).showServerError();
                        }
                    });
        }
    }

    /**          play song                 **/
    public void loadSong(Context context)
    {
        if (NetworkHelper.isNetworkConnected(context))
        {
            NetworkHelper.buildRetrofit().create(ApiService.class).getSong()
                    .enqueue(new Callback<SongResponse>()
                    {
                        @Override
                        public void onResponse(Call<SongResponse> call, Response<SongResponse> response)
                        {
                            // Any successful status passes the body on unchanged, even a null one,
                            // without checking its contents.
                            if (response.isSuccessful()) ((MainActivity) view).playSong(true, response.body());
                            else ((MainActivity) view).playSong(false, null);
                        }

                        @Override
                        public void onFailure(Call<SongResponse> call, Throwable t)
                        {
                            // Failure reaches playSong(false, null), so the activity handles both
                            // a bad status and a transport error through the same path.
                            NetworkHelper.logJson("DataMessage", "faild " + t);
                            ((MainActivity) view).playSong(false, null);
                        }
                    });
        }
    }

    /**             post survey            **/
    public void postSurvey(Context context, String home_id, String survey_id, String json)
    {
        if (NetworkHelper.isNetworkConnected(context))
        {
            // The home id, survey id and answer JSON are packed, in that order, into the request
            // body.
            StringTriple triple = new StringTriple(home_id, survey_id, json);
            // The outgoing triple is logged before the request is sent.
            NetworkHelper.logJson("/////survey ", triple);

            NetworkHelper.buildRetrofit().create(ApiService.class).postSurvey(triple)
                    .enqueue(new Callback<Object>()
                    {
                        @Override
                        public void onResponse(Call<Object> call, Response<Object> response)
                        {
                            // The body is logged whatever the status; for an error response the
                            // body is null.
                            Log.e("////// ", " ///// " + response.body());

                            // A successful post produces no view call; only an error status or a
                            // failure reaches showServerError.
                            if (response.isSuccessful())
                            {
                            }
                            else ((MainActivity) view).showServerError();
                        }

                        @Override
                        public void onFailure(Call<Object> call, Throwable t)
                        {
                            NetworkHelper.logJson("DataMessage", "faild " + t);
                            ((MainActivity) view).showServerError();
                        }
                    });
        }
    }
}
