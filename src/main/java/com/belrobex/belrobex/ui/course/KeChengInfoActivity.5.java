package com.belrobex.belrobex.ui.course;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.google.gson.Gson;
import com.belrobex.belrobex.R;
import com.belrobex.belrobex.model.kecheng.KeChengMuLuBean;
import com.belrobex.belrobex.net.okhttputils.OkhttpCallBack;
import com.belrobex.belrobex.net.okhttputils.URL;
import com.belrobex.belrobex.ui.base.BaseActivity;
import com.belrobex.belrobex.utils.PrettyBoy;
import com.zhy.http.okhttp.OkHttpUtils;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class KeChengInfoActivity extends BaseActivity implements TextureView.SurfaceTextureListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener, OnDreamWinErrorListener {

    KeChengMuLuBean bean = null;
     Activity activity;

    Dialog dialog = null;

    @BindView(R.id.img_shou_cang)
    ImageView imgShouCang;

    @BindView(R.id.iv_shou_cang)
    ImageView ivShouCang;

    @BindView(R.id.tv_bao_ming)
    TextView tvBaoMing;

    @BindView(R.id.tv_shou_cang)
    TextView tvShouCang;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_icon)
    TextView tvIcon;

    ImageView ivContentBtn;
    ImageView ivGuangGaoImg;
    ImageView iv_banner_bg;
    ImageView iv_if_shi_ting;
    private LinearLayout ll_bottom;
    LinearLayout.LayoutParams params;
    RelativeLayout rl_no_live;
    RelativeLayout rl_play;
    private TextView tv_live_desc;
    RelativeLayout tv_video_no_data;

    String[] lable;
    String videoTitle;
    String isBoFangType;
    int industry_id;
    String complete_time;
    private String videoId = null;
    String keChengId = null;
    /**
     * keShiId and pdfUrl stay empty when no lesson is selected. videoId and shiPinId stay null.
     */
    String keShiId = "";
    String pdfUrl = "";
    String shiPinId = null;
    String isSavePlayCompleted = null;
    String historyShiPinID = null;
    private String logoUrl = "";

    /**
     * 是否购买了此课
     * 1:购买
     * 2:未购买
     */
    int isPay;

    /**
     * 是否试听班（试听班：0 否 1 是）
     */
    int is_audition;

    /**
     * 电子讲义数量
     */
    int ebook_num;
    /**
     * 直播类型
     * 1:录播
     * 2:录播+直播
     * 3:直播
     */
    String isLive = null;
    /**
     * 完整老师名称
     */
    String jiaoShiName;

    /**
     * This holds the completion time of the lesson chosen in the last-watched path. It is passed
     * along when a finished live is replayed.
     */
    String complete_timeError = "";

    int evaluateStatus;

    String orderId = null;

    String upload_ppt;

    /**
     * 请求课程详情
     */
    private void initData() {
        // The loading dialog cannot be dismissed by touch or back, so the screen stays blocked
        // until onResponse dismisses it.
        dialog = DialogUIUtils.showLoading(KeChengInfoActivity.this, "加载中...", false, true, true, false).show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        String token = PrettyBoy.getString(this, "token", null);

        Map<String, String> map = new HashMap<>();
        // keChengId must be set before initData runs. It is sent as the course "id".
        map.put("id", keChengId);
        map.put("channel", "android");
        OkHttpUtils.post()
                .url(URL.course_detail)
                .params(map)
                .addHeader("Authori-zation", "Bearer-" + token)
                .build()                //构建请求
                .execute(new OkhttpCallBack() {                     //通过Callback回调执行结果
                    @Override
                    public void onResponse(String s, int i) {       //成功
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A code other than "1" only shows the server message. Parsing
                            // continues below, and the check at the bean level then skips every UI
                            // update.
                            if (!jsonObject.optString("code").equals("1")) {
                                String error = jsonObject.optString("message");
                                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, error);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Log.e("kecheng", "课程-------" + s);
                        // The raw response is cached under "kechengmuluData" before its code is
                        // checked. A failed response therefore also replaces the earlier copy.
                        PrettyBoy.clearString(KeChengInfoActivity.this, "kechengmuluData");
                        PrettyBoy.saveString(KeChengInfoActivity.this, "kechengmuluData", s);
                        // The same response string is parsed a second time, into the typed bean
                        // that drives the rest of the screen.
                        bean = new Gson().fromJson(s, KeChengMuLuBean.class);
                        if (bean.getCode().equals("1")) {
                            //解析正确
                            isPay = bean.getData().getIs_pay();

                            upload_ppt = bean.getData().getUpload_ppt();

                            industry_id = bean.getData().getIndustry_id();

                            String desc = bean.getData().getDesc();


                            // The banner image comes from the shared PrettyBoy.keChengGuangGaoImg,
                            // not from this response. When it is null, the banner is hidden.
                            if (PrettyBoy.keChengGuangGaoImg != null) {
                                ivGuangGaoImg.setVisibility(View.VISIBLE);
                                Glide.with(KeChengInfoActivity.this).load(PrettyBoy.keChengGuangGaoImg).into(ivGuangGaoImg);
                            } else {
                                ivGuangGaoImg.setVisibility(View.GONE);
                            }
                            // Appending "" turns the price into a String, so setText always treats
                            // it as text and never as a resource id.
                            tvPrice.setText(bean.getData().getPrice() + "");
                            // The count is followed by the localized zi_xun suffix.
                            tvNum.setText(bean.getData().getNum()+getResources().getString(R.string.zi_xun));
                            tvTitle.setText(bean.getData().getType() + "");
                            isLive = bean.getData().getIs_live();
                            ebook_num = bean.getData().getEbook_num();

                            logoUrl = bean.getData().getZu_pic();
                            videoTitle = bean.getData().getType();
                            jiaoShiName = bean.getData().getTeacher_name();

                            historyShiPinID = bean.getData().getLast_course_id();
                            is_audition = bean.getData().getIs_audition();

                            // Only "1", "2" and "3" set a label. Any other value leaves tvType
                            // with its previous text.
                            String live_type = bean.getData().getIs_live();
                            if (live_type.equals("1")) {
                                tvType.setText("录播");
                            } else if (live_type.equals("2")) {
                                tvType.setText("录播+直播");
                            } else if (live_type.equals("3")) {
                                tvType.setText("直播");
                            }

                            evaluateStatus = bean.getData().getEvaluateStatus();

                            orderId =  bean.getData().getPay_order_id();



                            //是否收藏
                            if (bean.getData().getCollection() == 1) {
                                tvShouCang.setText("已收藏");
                                imgShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_yes_icon);
                            } else {
                                tvShouCang.setText("收藏");
                                imgShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                                ivShouCang.setImageResource(R.mipmap.new_shou_cang_btn);
                            }

                            //有目录
                            if (bean.getData().getContents().size() > 0) {

                                /**
                                 * 有最后观看记录则定位到该课时,否则取第一个目录的第一个课时
                                 */

                                if (historyShiPinID != null && !historyShiPinID.equals("")) {

                                    /**
                                     * 查找最后观看的课时
                                     */
                                    for (int group = 0; group < bean.getData().getContents().size(); group++) {
                                        // The loop has no break. If the same id appears in several
                                        // groups, the last match wins. If nothing matches,
                                        // keShiId, pdfUrl, videoId, shiPinId and isBoFangType keep
                                        // their earlier values.
                                        for (int j = 0; j < bean.getData().getContents().get(group).getCourse_list().size(); j++) {
                                            if (historyShiPinID.equals(bean.getData().getContents().get(group).getCourse_list().get(j).getId())) {
                                                keShiId = bean.getData().getContents().get(group).getCourse_list().get(j).getId();
                                                pdfUrl = bean.getData().getContents().get(group).getCourse_list().get(j).getPpt_url();

                                                isBoFangType = bean.getData().getContents().get(group).getCourse_list().get(j).getCourse_type();
                                                videoId = bean.getData().getContents().get(group).getCourse_list().get(j).getEncryptionid();
                                                shiPinId = bean.getData().getContents().get(group).getCourse_list().get(j).getId();

                                                complete_timeError = bean.getData().getContents().get(group).getCourse_list().get(j).getComplete_time();
                                            }
                                        }
                                    }
                                } else {
                                    // Only the first group is checked. When its lesson list is
                                    // empty, the placeholder is shown even if later groups hold
                                    // lessons.
                                    if (bean.getData().getContents().get(0).getCourse_list().size() > 0) {
                                        keShiId = bean.getData().getContents().get(0).getCourse_list().get(0).getId();
                                        pdfUrl = bean.getData().getContents().get(0).getCourse_list().get(0).getPpt_url();
                                        isBoFangType = bean.getData().getContents().get(0).getCourse_list().get(0).getCourse_type();
                                        videoId = bean.getData().getContents().get(0).getCourse_list().get(0).getEncryptionid();
                                        shiPinId = bean.getData().getContents().get(0).getCourse_list().get(0).getId();

                                        isSavePlayCompleted = bean.getData().getContents().get(0).getCourse_list().get(0).getIs_complete();
                                        complete_time = bean.getData().getContents().get(0).getCourse_list().get(0).getComplete_time();
                                    } else {
                                        tv_video_no_data.setVisibility(View.VISIBLE);
                                        Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                        rl_play.setVisibility(View.GONE);

                                        // rl_no_live is shown only to users who have not bought
                                        // the course, when there is no lesson to play.
                                        if (isPay == 1) {
                                            rl_no_live.setVisibility(View.GONE);
                                        } else {
                                            rl_no_live.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }


                                // This second pass over the same lessons decides what to show for
                                // the last-watched lesson. It must run after the first pass,
                                // because it reads isBoFangType, videoId and shiPinId, which only
                                // the first pass sets.
                                if (historyShiPinID != null && !historyShiPinID.equals("")) {

                                    /**
                                     * 查找最后观看的课时
                                     */
                                    for (int group = 0; group < bean.getData().getContents().size(); group++) {
                                        for (int j = 0; j < bean.getData().getContents().get(group).getCourse_list().size(); j++) {
                                            if (historyShiPinID.equals(bean.getData().getContents().get(group).getCourse_list().get(j).getId())) {
                                                // The lesson may be opened when the course is bought
                                                // (isPay 1) or when this lesson's type is "1", which
                                                // marks a trial lesson.
                                                if (isPay == 1 || bean.getData().getContents().get(group).getCourse_list().get(j).getType().equals("1")) {

                                                    /**
                                                     * 判断是不是点播
                                                     * 1点播
                                                     */
                                                    if (isBoFangType.equals("1")) {
                                                        String title = bean.getData().getContents().get(group).getCourse_list().get(j).getName();
                                                        isSavePlayCompleted = bean.getData().getContents().get(group).getCourse_list().get(j).getIs_complete();
                                                        complete_time = bean.getData().getContents().get(group).getCourse_list().get(j).getComplete_time();


                                                        tv_video_no_data.setVisibility(View.GONE);
                                                        rl_play.setVisibility(View.VISIBLE);

                                                        // group and j give the player the position of the
                                                        // lesson inside the contents list.
                                                        play(videoId, title, shiPinId, bean.getData().getContents().get(group).getName(), bean.getData().getContents().get(group).getId(), isSavePlayCompleted, complete_time, group, j);

                                                        // The last argument is the play-type flag. On-demand
                                                        // passes "0" with empty live fields. A finished live
                                                        // passes "2" with its room, live and record ids.
                                                        initHistoryPlay(shiPinId, "", "", "", "", "", "", "0");

                                                    } else {
                                                        //直播或者回放或者直播已结束

                                                        //正在直播
                                                        if (bean.getData().getContents().get(group).getCourse_list().get(j).getLive().getLive_status().equals("2")) {
                                                            // Progress is saved only when a room id is present.
                                                            // The live placeholder is still shown when it is
                                                            // missing.
                                                            if (bean.getData().getContents().get(group).getCourse_list().get(j).getLive().getRoom_id() != null) {
                                                                saveXueXiJinDu(bean.getData().getContents().get(group).getCourse_list().get(j).getLive().getRoom_id(), "1");
                                                                // Once the live room is handed off, yinCang is
                                                                // called before the placeholder replaces the player
                                                                // area.
                                                                yinCang();
                                                            } else {
                                                                PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "参数错误");
                                                            }

                                                            tv_video_no_data.setVisibility(View.VISIBLE);
                                                            Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                                            tv_live_desc.setText("直播中");
                                                            rl_play.setVisibility(View.GONE);
                                                        }
                                                        //直播结束了,直接显示回放
                                                        else if (bean.getData().getContents().get(group).getCourse_list().get(j).getLive().getLive_status().equals("4")) {

                                                            // complete_timeError is refreshed from this lesson
                                                            // so that initHistoryPlay receives its completion
                                                            // time.
                                                            complete_timeError = bean.getData().getContents().get(group).getCourse_list().get(j).getComplete_time();
                                                            initHistoryPlay(shiPinId, bean.getData().getContents().get(group).getCourse_list().get(j).getLive().getRoom_id(), bean.getData().getContents().get(group).getCourse_list().get(j).getLive().getLive_id(), bean.getData().getContents().get(group).getCourse_list().get(j).getLive().getRecord_id(), complete_timeError, bean.getData().getContents().get(group).getCourse_list().get(j).getId(), bean.getData().getContents().get(group).getCourse_list().get(j).getIs_complete(), "2");
                                                            yinCang();
                                                            tv_video_no_data.setVisibility(View.VISIBLE);
                                                            Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                                            tv_live_desc.setText("直播已结束");
                                                            rl_play.setVisibility(View.GONE);
                                                        }
                                                    }
                                                } else {
                                                    // Users who have not bought the course see the
                                                    // prompt only for non-trial classes (is_audition 0).
                                                    // The placeholder replaces the player either way.
                                                    if (is_audition == 0) {
                                                        popTiShiWindow();
                                                    }

                                                    tv_video_no_data.setVisibility(View.VISIBLE);
                                                    Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                                    rl_play.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }

                                } else {
                                    // Same decision as the last-watched case, applied to the first
                                    // lesson of the first group.
                                    if (bean.getData().getContents().get(0).getCourse_list().size() > 0) {
                                        /**
                                         * 判断是不是点播
                                         * 1点播
                                         */

                                        //已经购买或者有课可试听
                                        if (isPay == 1 || bean.getData().getContents().get(0).getCourse_list().get(0).getType().equals("1")) {

                                            // isBoFangType here is the course_type of the first
                                            // lesson of the first group, set in the first pass
                                            // above.
                                            if (isBoFangType.equals("1")) {
                                                String title = bean.getData().getContents().get(0).getCourse_list().get(0).getName();
                                                isSavePlayCompleted = bean.getData().getContents().get(0).getCourse_list().get(0).getIs_complete();
                                                complete_time = bean.getData().getContents().get(0).getCourse_list().get(0).getComplete_time();


                                                tv_video_no_data.setVisibility(View.GONE);
                                                rl_play.setVisibility(View.VISIBLE);

                                                play(videoId, title, shiPinId, bean.getData().getContents().get(0).getName(), bean.getData().getContents().get(0).getId(), isSavePlayCompleted, complete_time, 0, 0);

                                                initHistoryPlay(shiPinId, "", "", "", "", "", "", "0");

                                            } else {
                                                //直播或者回放或者直播已结束

                                                //正在直播
                                                if (bean.getData().getContents().get(0).getCourse_list().get(0).getLive().getLive_status().equals("2")) {
                                                    if (bean.getData().getContents().get(0).getCourse_list().get(0).getLive().getRoom_id() != null) {
                                                        saveXueXiJinDu(bean.getData().getContents().get(0).getCourse_list().get(0).getLive().getRoom_id(), "1");
                                                    } else {
                                                        PrettyBoy.showShortToastCenter(KeChengInfoActivity.this, "参数错误");
                                                    }

                                                    tv_video_no_data.setVisibility(View.VISIBLE);
                                                    Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                                    tv_live_desc.setText("直播中");
                                                    rl_play.setVisibility(View.GONE);
                                                }
                                                //直播结束了,直接显示回放
                                                else if (bean.getData().getContents().get(0).getCourse_list().get(0).getLive().getLive_status().equals("4")) {
                                                    // The replay is started with the value
                                                    // complete_timeError holds at this point. It is
                                                    // overwritten from the first lesson just after.
                                                    initHistoryPlay(shiPinId, bean.getData().getContents().get(0).getCourse_list().get(0).getLive().getRoom_id(), bean.getData().getContents().get(0).getCourse_list().get(0).getLive().getLive_id(), bean.getData().getContents().get(0).getCourse_list().get(0).getLive().getRecord_id(), complete_timeError, bean.getData().getContents().get(0).getCourse_list().get(0).getId(), bean.getData().getContents().get(0).getCourse_list().get(0).getIs_complete(), "2");

                                                    complete_timeError = bean.getData().getContents().get(0).getCourse_list().get(0).getComplete_time();
                                                    tv_video_no_data.setVisibility(View.VISIBLE);
                                                    Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                                    tv_live_desc.setText("直播已结束");
                                                    rl_play.setVisibility(View.GONE);
                                                }
                                            }

                                        } else {

                                            if (is_audition == 0) {
                                                popTiShiWindow();
                                            }

                                            tv_video_no_data.setVisibility(View.VISIBLE);
                                            Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                            rl_play.setVisibility(View.GONE);
                                        }
                                    } else {
                                        tv_video_no_data.setVisibility(View.VISIBLE);
                                        Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                        rl_play.setVisibility(View.GONE);

                                        if (isPay == 1) {
                                            rl_no_live.setVisibility(View.GONE);
                                        } else {
                                            rl_no_live.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }


                                // isPay 1 shows four tabs, including questions and notes, and
                                // hides the purchase controls. isPay 2 shows three tabs and the
                                // sign-up bar.
                                if (isPay == 1) {
                                    /**
                                     * 是否是试听班 (0 否 1 是）
                                     */
                                    iv_if_shi_ting.setVisibility(View.GONE);
                                    //每页title
                                    lable = new String[]{"目录", "问答", "笔记", "评价"};
                                    tvBaoMing.setText("已购买");
                                    tvBaoMing.setEnabled(false);
                                    ll_bottom.setVisibility(View.GONE);
                                    tvType.setVisibility(View.GONE);

                                    ivShouCang.setVisibility(View.VISIBLE);
                                    ivContentBtn.setVisibility(View.VISIBLE);
                                    tvIcon.setVisibility(View.GONE);
                                    tvPrice.setVisibility(View.GONE);
                                    tvBaoMing.setBackgroundResource(R.drawable.check_yes_bg);

                                } else if (isPay == 2) {

                                    /**
                                     * 是否是试听班 (0 否 1 是）
                                     */
                                    if (is_audition == 0) {
                                        iv_if_shi_ting.setVisibility(View.GONE);
                                        // The prompt is shown only for non-trial classes. Trial
                                        // classes show the trial badge instead.
                                        popTiShiWindow();
                                    } else if (is_audition == 1) {
                                        iv_if_shi_ting.setVisibility(View.VISIBLE);
                                    }
                                    //每页title
                                    lable = new String[]{"详情", "目录", "评价"};
                                    tvBaoMing.setText("立即报名");
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    tvType.setVisibility(View.VISIBLE);
                                    ivShouCang.setVisibility(View.GONE);
                                    // INVISIBLE keeps the button's space in the layout, unlike the
                                    // GONE used for the other hidden views.
                                    ivContentBtn.setVisibility(View.INVISIBLE);
                                    tvIcon.setVisibility(View.VISIBLE);
                                    tvPrice.setVisibility(View.VISIBLE);
                                    tvBaoMing.setEnabled(true);
                                    tvBaoMing.setBackgroundResource(R.drawable.login_bg);

                                }


                                /**
                                 * 每个页面的tablayout布置
                                 */
                                initViewPageFragment(lable, desc, historyShiPinID, isPay, bean.getData().getEvaluateStatus());
                            } else {
                                //没有目录

                                tv_video_no_data.setVisibility(View.VISIBLE);
                                Glide.with(KeChengInfoActivity.this).load(logoUrl).into(iv_banner_bg);
                                rl_play.setVisibility(View.GONE);

                                if (isPay == 1) {
                                    rl_no_live.setVisibility(View.GONE);

                                    /**
                                     * 是否是试听班 (0 否 1 是）
                                     */
                                    iv_if_shi_ting.setVisibility(View.GONE);
                                    //每页title
                                    lable = new String[]{"目录", "问答", "笔记", "评价"};
                                    tvBaoMing.setText("已购买");
                                    tvBaoMing.setEnabled(false);
                                    ll_bottom.setVisibility(View.GONE);
                                    tvType.setVisibility(View.GONE);

                                    ivShouCang.setVisibility(View.VISIBLE);
                                    ivContentBtn.setVisibility(View.VISIBLE);
                                    tvIcon.setVisibility(View.GONE);
                                    tvPrice.setVisibility(View.GONE);
                                    tvBaoMing.setBackgroundResource(R.drawable.check_yes_bg);
                                } else if (isPay == 2) {
                                    rl_no_live.setVisibility(View.VISIBLE);

                                    /**
                                     * 是否是试听班 (0 否 1 是）
                                     */
                                    if (is_audition == 0) {
                                        iv_if_shi_ting.setVisibility(View.GONE);
                                        popTiShiWindow();
                                    } else if (is_audition == 1) {
                                        iv_if_shi_ting.setVisibility(View.VISIBLE);
                                    }
                                    //每页title
                                    lable = new String[]{"详情", "目录", "评价"};
                                    tvBaoMing.setText("立即报名");
                                    ll_bottom.setVisibility(View.VISIBLE);
                                    tvType.setVisibility(View.VISIBLE);
                                    ivShouCang.setVisibility(View.GONE);
                                    ivContentBtn.setVisibility(View.INVISIBLE);
                                    tvIcon.setVisibility(View.VISIBLE);
                                    tvPrice.setVisibility(View.VISIBLE);
                                    tvBaoMing.setEnabled(true);
                                    tvBaoMing.setBackgroundResource(R.drawable.login_bg);
                                }


                                initViewPageFragment(lable, desc, historyShiPinID, isPay, bean.getData().getEvaluateStatus());
                            }
                        }
                    }
                });
    }
}
