/*
 * Binds one grabbed-user cell in several layers. First come the tags, the video hint text chosen
 * by sex, the profession and voice badges, the privilege icon and the avatar's own click. Then
 * exactly one interaction mode is chosen: disabled, video service (category_type 3) or ordinary,
 * with the last two split again into blurred ("vague") and normal. The mode decides where each
 * click goes among the listener's onUserSelected, onUserSpaceIn, share, videoCall and onUnlock.
 * The is_voice_paly flag is shared by the voice click handler, the media player callbacks and
 * stopAnimation.
 */
package com.torlenor.xiaoju.customer.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anbetter.log.MLog;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.solnevel.beyond.rxview.RxView;
import com.solnevel.beyond.viewholder.BaseVdbViewHolder;
import com.torlenor.xiaoju.R;
import com.torlenor.xiaoju.chat.voice.play.OnMediaPlayerListener;
import com.torlenor.xiaoju.chat.voice.play.VoicePlayManager;
import com.torlenor.xiaoju.customer.event.OnUserSelectedListener;
import com.torlenor.xiaoju.customer.model.ServerUserCellModel;
import com.torlenor.xiaoju.customer.model.ServerUserInfo;
import com.torlenor.xiaoju.databinding.VdbGrabUserItemBinding;
import com.torlenor.xiaoju.utils.Constants;
import com.torlenor.xiaoju.widgets.HeadView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.functions.Consumer;

import java.util.List;

public class GrabUserViewHolder extends BaseVdbViewHolder<ServerUserCellModel, VdbGrabUserItemBinding> {
    private static final String TAG = "GrabUserViewHolder";

    private LayoutInflater mInflater;

    private OnUserSelectedListener mUserSelectedListener;
    private MyTagAdapter mTagAdapter; // 标签tag adapter
    /**
     * True while an intro voice clip is meant to be playing. It is set when playback starts and
     * cleared by a second click, by the player's stop, completion or error callbacks, and by
     * stopAnimation.
     */
    private boolean is_voice_paly = false;

    public GrabUserViewHolder(LayoutInflater inflater, ViewGroup container, OnUserSelectedListener listener) {
        super(VdbGrabUserItemBinding.inflate(inflater, container, false));
        mInflater = inflater;
        mUserSelectedListener = listener;
    }

    @Override
    public void bind(ServerUserCellModel cellModel, int position) {
        super.bind(cellModel, position);
        final ServerUserInfo data = cellModel.getData();

        // 解析标签
        if (cellModel.getData().tag != null && cellModel.getData().tag.size() > 0 && cellModel.getData().tag.get(0) != null) {
            // Tags appear only when the list is non-empty, its first entry is non-null and
            // skill_type is above 0. The professional style applies whenever skill_type is not 1;
            // for example, skill_type 3 gives "3" versus "1", so it is professional.
            if (data.skill_type > 0) {
                mTagAdapter = new MyTagAdapter(cellModel.getData().tag, data.sex, !TextUtils.equals(String.valueOf(data.skill_type), String.valueOf(1)));
                binding.tagFlowLayout.setVisibility(View.VISIBLE);
                binding.tagFlowLayout.setAdapter(mTagAdapter);
            } else {
                binding.tagFlowLayout.setVisibility(View.GONE);
            }
        } else {
            // This hides the tags when the tag list is empty or starts with null.
            binding.tagFlowLayout.setVisibility(View.GONE);
        }

        // 视频提示文字
        if (data.sex == Constants.SEX_MALE) {
            // Only Constants.SEX_MALE picks the "he" hint; every other sex value, including
            // unknown ones, gets the default hint.
            binding.tvIsVideoText.setText(mInflater.getContext().getResources().getString(R.string.text_video_call_hint_he));
        } else {
            binding.tvIsVideoText.setText(mInflater.getContext().getResources().getString(R.string.text_video_call_hint));
        }

        // 职业达人、配音
        if (data.skill_type == 3 || data.skill_type == 4) {
            // skill_type 3 or 4 shows the profession tag, but only type 4 with a non-empty
            // voice_url shows the voice frame.
            binding.professionTag.setVisibility(View.VISIBLE);
            if (data.skill_type == 4) {
                if (!TextUtils.isEmpty(data.voice_url)) {
                    binding.voicefl.setVisibility(View.VISIBLE);
                    // Any click listener left from an earlier bind is removed here. A playback
                    // handler is attached to voicefl further down, and only in the ordinary,
                    // unblurred branch.
                    binding.voicefl.setOnClickListener(null);
                    binding.voicefl.setClickable(false);
                    // The length is followed by two apostrophes, so a voice_length of 15 displays
                    // as 15''.
                    binding.voiceTime.setText(data.voice_length + "''");
                } else {
                    binding.voicefl.setVisibility(View.GONE);
                }
            } else {
                binding.voicefl.setVisibility(View.GONE);
            }
        } else {
            binding.voicefl.setVisibility(View.GONE);
            binding.professionTag.setVisibility(View.GONE);
        }

        if (cellModel.isPrivilege()) { // 是否显示特权Icon
            // The privilege icon is loaded at 82×110 dp, converted to pixels.
            binding.sdvPrivilegeIcon.setVisibility(View.VISIBLE);
            Phoenix.with(binding.sdvPrivilegeIcon)
                    .setWidth(DensityUtil.dipToPixels(mContext, 82))
                    .setHeight(DensityUtil.dipToPixels(mContext, 110))
                    .load(cellModel.getPrivilegeUrl());

        } else {
            binding.sdvPrivilegeIcon.setVisibility(View.GONE);
        }

        if (mUserSelectedListener != null) {
            // The avatar is wired only when a listener exists. For skill_type 1, the head view
            // gets the speedy_id and whether the user is a video service (category_type 3), but
            // only if speedy_id is positive; otherwise nothing is set. Every other skill_type
            // opens the user's space with a null view.
            if (data.skill_type == 1) {
                if (data.speedy_id > 0) {
                    binding.sdvAvatar.setGribType(HeadView.EXTRA_CLICED_GO_TO_SERVICE_SPACE_BY_GRAB, String.valueOf(data.speedy_id), data.category_type == 3);
                }
            } else {
                binding.sdvAvatar.setOnSlefClick(new HeadView.OnSlefClick() {
                    @Override
                    public void click() { // 进入个人空间
                        if (mUserSelectedListener != null) {
                            mUserSelectedListener.onUserSpaceIn(null, cellModel);
                        }
                    }
                });
            }
        }
        // The lock overlay starts hidden on every bind. It is shown again only in the ordinary
        // (non-video, not disabled) branch when the model is locked.
        binding.flLock.setVisibility(View.GONE);
        if (cellModel.isDisable()) {
            binding.ivCheck.setVisibility(View.GONE);
            binding.ivVideoBtn.setVisibility(View.GONE);
            binding.tvIsVideoText.setVisibility(View.GONE);
            binding.tvIsDisable.setVisibility(View.VISIBLE);
            // Returning true consumes every touch on servicerLayout, so nothing inside it reacts
            // while the cell is disabled.
            binding.servicerLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // check() is followed by setCheck(false), so the cell ends unchecked whatever check()
            // did. The listener is then told about it with a null view.
            cellModel.check();
            cellModel.setCheck(false);
            if (mUserSelectedListener != null) {
                mUserSelectedListener.onUserSelected(null, cellModel);
            }
            // A disabled cell's avatar frame still opens the user's space.
            binding.flAvater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mUserSelectedListener != null) {
                        mUserSelectedListener.onUserSpaceIn(null, cellModel);
                    }
                }
            });
        } else {
            binding.tvIsDisable.setVisibility(View.GONE);
            binding.servicerLayout.setCanClick(true);
            // Returning false hands touches back to normal handling. Replacing the listener
            // matters because a recycled holder may still carry the consuming listener from a
            // disabled bind.
            binding.servicerLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            //视频客服
            if (data.category_type == 3) {
                binding.ivCheck.setVisibility(View.GONE);
                binding.ivCheckSuo.setVisibility(View.GONE);
                binding.ivVideoBtn.setVisibility(View.VISIBLE);
                binding.tvIsVideoText.setVisibility(View.VISIBLE);

                MLog.i(TAG, "cellModel.isVague(): " + cellModel.isVague());

                // For a blurred video service, the avatar is reloaded blurred at 72×72 dp. Every
                // click target, including the video button, then leads to share() instead of a
                // call or the user's space.
                if (cellModel.isVague()) { //模糊处理
                    binding.ivVideoBtn.setImageResource(R.drawable.service_1v1shipin_suo);
                    Phoenix.with(binding.sdvHeader)
                            .setWidth(DensityUtil.dipToPixels(mContext, 72))
                            .setHeight(DensityUtil.dipToPixels(mContext, 72))
                            .setNeedBlur(true)
                            .load(cellModel.getAvatarUrl());
                    View.OnClickListener shareClick = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mUserSelectedListener != null) {
                                mUserSelectedListener.share();
                            }
                        }
                    };
                    itemView.setOnClickListener(shareClick);
                    binding.flAvater.setOnClickListener(shareClick);
                    binding.servicerLayout.setOnClickListener(shareClick);
                    binding.ivVideoBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mUserSelectedListener != null) {
                                mUserSelectedListener.share();
                            }
                        }
                    });

                } else { //非模糊处理
                    binding.ivVideoBtn.setImageResource(R.drawable.video_click_selector);
                    // For an unblurred video service, the avatar frame and the whole layout open
                    // the user's space, and the video button starts videoCall for this cell.
                    RxView.clicks(binding.flAvater, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mUserSelectedListener != null) {
                                mUserSelectedListener.onUserSpaceIn(null, cellModel);
                            }
                        }
                    });
                    RxView.clicks(binding.ivVideoBtn, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            if (mUserSelectedListener != null) {
                                mUserSelectedListener.videoCall(cellModel);
                            }
                        }
                    });

                    binding.servicerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mUserSelectedListener != null) {
                                mUserSelectedListener.onUserSpaceIn(null, cellModel);
                            }
                        }
                    });

                }
            } else {
                binding.ivVideoBtn.setVisibility(View.GONE);
                binding.tvIsVideoText.setVisibility(View.GONE);
                // For a blurred ordinary user, the plain check is hidden and the locked check is
                // shown, the header is blurred, and every click target, including the hidden
                // check, leads to share().
                if (cellModel.isVague()) { //模糊处理
                    binding.ivCheck.setVisibility(View.GONE);
                    binding.ivCheckSuo.setVisibility(View.VISIBLE);
                    Phoenix.with(binding.sdvHeader)
                            .setWidth(DensityUtil.dipToPixels(mContext, 72))
                            .setHeight(DensityUtil.dipToPixels(mContext, 72))
                            .setNeedBlur(true)
                            .load(cellModel.getAvatarUrl());
                    View.OnClickListener shareClick = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mUserSelectedListener != null) {
                                mUserSelectedListener.share();
                            }
                        }
                    };
                    itemView.setOnClickListener(shareClick);
                    binding.flAvater.setOnClickListener(shareClick);
                    binding.servicerLayout.setOnClickListener(shareClick);
                    binding.ivCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mUserSelectedListener != null) {
                                mUserSelectedListener.share();
                            }
                        }
                    });
                } else {
                    // The plain check is shown only when data.showCheck is false.
                    if (!data.showCheck) {
                        binding.ivCheck.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivCheck.setVisibility(View.GONE);
                    }
                    binding.ivCheckSuo.setVisibility(View.GONE);
                    binding.flAvater.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mUserSelectedListener != null) {
                                mUserSelectedListener.onUserSpaceIn(v, cellModel);
                            }
                        }
                    });

                    // A check click changes the model's checked state and reports the cell to the
                    // listener.
                    binding.ivCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cellModel.check();

                            if (mUserSelectedListener != null) {
                                mUserSelectedListener.onUserSelected(view, cellModel);
                            }
                        }
                    });
                    binding.servicerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mUserSelectedListener != null) {
                                mUserSelectedListener.onUserSpaceIn(view, cellModel);
                            }
                        }
                    });

                    RxView.clicks(binding.voicefl, new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            // A click while playing stops playback and the animation. A click
                            // while idle first stops any current playback and resets the
                            // animation, then restarts the animation, marks the clip as playing
                            // and downloads and plays voice_url.
                            if (is_voice_paly) {
                                VoicePlayManager.get().stopVoice();
                                binding.introVoice.stop();
                                is_voice_paly = false;
                            } else {
                                VoicePlayManager.get().stopVoice();
                                binding.introVoice.stop();
                                binding.introVoice.start();
                                is_voice_paly = true;
                                // Stop, completion and error all end the animation and clear the
                                // playing flag, so the next click starts playback again; onStart
                                // does nothing.
                                VoicePlayManager.get().downloadAndPlay(data.voice_url, new OnMediaPlayerListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onStop() {
                                        binding.introVoice.stop();
                                        is_voice_paly = false;
                                    }

                                    @Override
                                    public void onCompletion() {
                                        binding.introVoice.stop();
                                        is_voice_paly = false;
                                    }

                                    @Override
                                    public void onError() {
                                        binding.introVoice.stop();
                                        is_voice_paly = false;
                                    }
                                });
                            }
                        }
                    });
                }

                // The lock only applies to ordinary users. While locked, the whole item gets a
                // do-nothing click listener and the lock overlay reports the cell to onUnlock.
                if (cellModel.isLock()) {
                    binding.flLock.setVisibility(View.VISIBLE);
                    // 锁定时整项点击不响应，只有锁图标可解锁
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                    binding.flLock.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mUserSelectedListener != null) {
                                mUserSelectedListener.onUnlock(cellModel);
                            }
                        }
                    });
                } else {
                    binding.flLock.setVisibility(View.GONE);
                }
            }

        }
        binding.setCellModel(cellModel);
        binding.executePendingBindings();
    }

    /**
     * Resets only the intro animation and the playing flag; it does not call VoicePlayManager.
     */
    public void stopAnimation() {
        binding.introVoice.stop();
        is_voice_paly = false;
    }

    /**
     * Inner class, so it inflates through the holder's mInflater into this holder's tag layout.
     */
    class MyTagAdapter extends TagAdapter<String> {
        public int mSex;
        private boolean isProfessional; // 是否是职业的

        public MyTagAdapter(List<String> datas, int sex, boolean professional) {
            super(datas);
            mSex = sex;
            this.isProfessional = professional;
        }

        @Override
        public View getView(FlowLayout parent, int position, String t) {
            TextView tv = null;
            // Professional tags use one layout for every sex. Non-professional tags use the f4f5
            // layout for sex 2 and the blue layout for any other value.
            if (mSex == 2) {
                if (isProfessional) {
                    tv = (TextView) mInflater.inflate(R.layout.text_tag_f3_professional, binding.tagFlowLayout, false);
                } else {
                    tv = (TextView) mInflater.inflate(R.layout.text_tag_f3_f4f5, binding.tagFlowLayout, false);
                }
            } else {
                if (isProfessional) {
                    tv = (TextView) mInflater.inflate(R.layout.text_tag_f3_professional, binding.tagFlowLayout, false);
                } else {
                    tv = (TextView) mInflater.inflate(R.layout.text_tag_f3_f4f5_blue, binding.tagFlowLayout, false);
                }
            }

            // With no unit given, setTextSize uses scaled pixels, so this is 13 sp.
            tv.setTextSize(13);
            // A null or empty tag keeps whatever text the inflated layout already holds.
            if (!TextUtils.isEmpty(t)) {
                tv.setText(t);
            }
            return tv;
        }
    }


}
