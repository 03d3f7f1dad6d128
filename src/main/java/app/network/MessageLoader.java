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

import k.b_2;
import k.d_2;
import k.x;

/**
 * Each load method sends nothing and calls back nothing when offline, so the view keeps whatever
 * it showed last. Callbacks cast view to MainActivity, so any other MainView implementation fails
 * at the first result.
 */
public class MessageLoader
{
    public MainView view;

    public MessageLoader(MainView view, Context context)
    {
        this.view = view;
    }

    /**         sms 2 tv link        **/
    public void loadSms2Tv(Context context)
    {
        if (NetworkHelper.isNetworkConnected(context))
        {
            // Every request builds a new instance through buildRetrofit.
            NetworkHelper.buildRetrofit().b(ApiService.class).getSms2TvLink()
                    .F(new d_2<ResultResponse>()
                    {
                        @Override
                        public void b(b_2<ResultResponse> call, x<ResultResponse> response)
                        {
                            if (response.a())
                            {
                                // The card shows the first link only on success with a non-empty
                                // result. A null body returns silently, and everything else hides
                                // the card.
                                if (response.b == null) return;
                                if (!response.b.result.isEmpty())
                                {
                                    ((MainActivity) view).showLinkCard(true, response.b.result.get(0));
                                    return;
                                }
                            }
                            ((MainActivity) view).showLinkCard(false, null);
                        }

                        @Override
                        public void a(b_2<ResultResponse> call, Throwable t)
                        {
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
            NetworkHelper.buildRetrofit().b(ApiService.class).getSelectedMessages()
                    .F(new d_2<MessageResponse>()
                    {
                        @Override
                        public void b(b_2<MessageResponse> call, x<MessageResponse> response)
                        {
                            if (response.a())
                            {
                                // On success a null message list returns silently; an empty list
                                // or a failed status reports false.
                                if (response.b.message == null) return;
                                if (!response.b.message.isEmpty())
                                {
                                    ((MainActivity) view).showMessages(true, response.b.message);
                                    return;
                                }
                            }
                            ((MainActivity) view).showMessages(false, null);
                        }

                        @Override
                        public void a(b_2<MessageResponse> call, Throwable t)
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
        if (NetworkHelper.isNetworkConnected(context))
        {
            NetworkHelper.buildRetrofit().b(ApiService.class).getMessageTime()
                    .F(new d_2<MessagesTimeResponse>()
                    {
                        @Override
                        public void b(b_2<MessagesTimeResponse> call, x<MessagesTimeResponse> response)
                        {
                            if (response.a())
                            {
                                if (response.b == null) return;
                                // The whole response is handed over, and only when messagesTime is
                                // set.
                                if (response.b.messagesTime != null)
                                {
                                    ((MainActivity) view).onCountdownResult(true, response.b);
                                    return;
                                }
                            }
                            ((MainActivity) view).onCountdownResult(false, null);
                        }

                        @Override
                        public void a(b_2<MessagesTimeResponse> call, Throwable t)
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
            NetworkHelper.buildRetrofit().b(ApiService.class).getNewsBar1()
                    .F(new d_2<MessageListResponse>()
                    {
                        @Override
                        public void b(b_2<MessageListResponse> call, x<MessageListResponse> response)
                        {
                            if (response.a())
                            {
                                // Same rule as loadSelectedMessages: a null list returns silently,
                                // and an empty list or a failed status reports false.
                                if (response.b.message == null) return;
                                if (!response.b.message.isEmpty())
                                {
                                    ((MainActivity) view).showFirstNews(true, response.b.message);
                                    return;
                                }
                            }
                            ((MainActivity) view).showFirstNews(false, null);
                        }

                        @Override
                        public void a(b_2<MessageListResponse> call, Throwable t)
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
            NetworkHelper.buildRetrofit().b(ApiService.class).getNewsBar2()
                    .F(new d_2<MessageListResponse>()
                    {
                        @Override
                        public void b(b_2<MessageListResponse> call, x<MessageListResponse> response)
                        {
                            if (response.a())
                            {
                                // Mirrors loadNewsBar1 for the second bar.
                                if (response.b.message == null) return;
                                if (!response.b.message.isEmpty())
                                {
                                    ((MainActivity) view).showSecondNews(true, response.b.message);
                                    return;
                                }
                            }
                            ((MainActivity) view).showSecondNews(false, null);
                        }

                        @Override
                        public void a(b_2<MessageListResponse> call, Throwable t)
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
            NetworkHelper.buildRetrofit().b(ApiService.class).getInviteLink()
                    .F(new d_2<InviteFriendResponse>()
                    {
                        @Override
                        public void b(b_2<InviteFriendResponse> call, x<InviteFriendResponse> response)
                        {
                            // Unlike the other loaders, a failed status shows the server error
                            // instead of reporting false; an empty invite list reports false.
                            if (response.a())
                            {
                                if (response.b.inviteFriend.isEmpty()) ((MainActivity) view).shareText(false, null);
                                else ((MainActivity) view).shareText(true, response.b.inviteFriend.get(0));
                            }
                            else ((MainActivity) view).showServerError();
                        }

                        @Override
                        public void a(b_2<InviteFriendResponse> call, Throwable t)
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
            NetworkHelper.buildRetrofit().b(ApiService.class).getSong()
                    .F(new d_2<SongResponse>()
                    {
                        @Override
                        public void b(b_2<SongResponse> call, x<SongResponse> response)
                        {
                            // Any successful status passes the body as it came, with no content
                            // check.
                            if (response.a()) ((MainActivity) view).playSong(true, response.b);
                            else ((MainActivity) view).playSong(false, null);
                        }

                        @Override
                        public void a(b_2<SongResponse> call, Throwable t)
                        {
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
            // The survey answers travel as one JSON string inside the triple, alongside the two
            // ids.
            StringTriple triple = new StringTriple(home_id, survey_id, json);
            NetworkHelper.logJson("/////survey ", triple);

            NetworkHelper.buildRetrofit().b(ApiService.class).postSurvey(triple)
                    .F(new d_2<Object>()
                    {
                        @Override
                        public void b(b_2<Object> call, x<Object> response)
                        {
                            Log.e("////// ", " ///// " + response.b);

                            // Success needs no view update; only a failed status or a transport
                            // error reaches the view, through showServerError.
                            if (response.a())
                            {
                            }
                            else ((MainActivity) view).showServerError();
                        }

                        @Override
                        public void a(b_2<Object> call, Throwable t)
                        {
                            NetworkHelper.logJson("DataMessage", "faild " + t);
                            ((MainActivity) view).showServerError();
                        }
                    });
        }
    }
}
