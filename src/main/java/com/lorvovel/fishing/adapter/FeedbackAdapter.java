/*
 * Shows a feedback conversation as chat bubbles: text and image messages, each either sent by the
 * user or received, and each kind drawn with its own layout. getItemViewType derives the kind from
 * the message class and isUserSend, onCreateViewHolder inflates the matching layout, and
 * bindMessage sends each position to the text, sent-image or received-image binder. Every binder
 * shows a time label only above the first message or after a gap of more than three minutes, and
 * takes its avatar from the two files given to setAvatars. Local messages carry sending and failed
 * flags that drive a progress bar and a failure marker.
 */
package com.lorvovel.fishing.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvovel.fishing.utils.DisplayUtils;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.FeedbackMessage;
import com.lorvovel.fishing.model.FeedbackImageMessage;
import com.lorvovel.fishing.model.FeedbackTextMessage;
import com.lorvovel.fishing.ui.widget.text.SpanBuilder;
import com.lorvovel.fishing.ui.widget.text.TextConverter;

import org.ocpsoft.prettytime.PrettyTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * A single static formatter shared by all adapters and by the static formatTime.
     */
    private static PrettyTime prettyTime = new PrettyTime();

    /**
     * View type codes returned by getItemViewType and used to choose layouts and bind paths; -1 is
     * used for any message that is neither text nor image.
     */
    private static final class MessageType {
        public static final int TYPE_UNKNOWN = -1;
        public static final int TYPE_SEND_TEXT = 0;
        public static final int TYPE_RECEIVE_TEXT = 1;
        public static final int TYPE_SEND_IMAGE = 2;
        public static final int TYPE_RECEIVE_IMAGE = 3;
    }

    /**
     * Order is display order, and the time label rule compares each message with the one before
     * it.
     */
    private List<FeedbackMessage> messages = new ArrayList<>();
    private AVFile senderAvatar;
    private AVFile receiverAvatar;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is a FeedbackViewHolder, so the cast always holds.
        bindMessage((FeedbackViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return inflateMessageHolder(parent, viewType);
    }

    public FeedbackAdapter(Context context) {
        this.context = context;
    }

    /**
     * Call before the rows are bound: a missing avatar makes the thumbnail lookup throw, which the
     * binders catch and log, and the avatar view is left unchanged.
     */
    public void setAvatars(AVFile senderAvatar, AVFile receiverAvatar) {
        this.senderAvatar = senderAvatar;
        this.receiverAvatar = receiverAvatar;
    }

    public void setMessages(List<FeedbackMessage> messages) {
        // Stores the given list itself, not a copy, and does not notify; the caller must refresh
        // the view.
        this.messages = messages;
    }

    public List<FeedbackMessage> getMessages() {
        return messages;
    }

    /**
     * Scans from the newest message backwards and returns the last index whose local id matches,
     * counting only text and image messages; returns -1 when there is no match or the list is null
     * or empty.
     */
    public int indexOfLocalMessage(String localMessageId) {
        int index = -1;
        if (messages != null && messages.size() > 0) {
            for (int i = messages.size() - 1; i >= 0; i--) {
                FeedbackMessage msg = messages.get(i);
                if (msg instanceof FeedbackTextMessage) {
                    if (localMessageId.equals(messages.get(i).getLocalMessageId())) {
                        index = i;
                        break;
                    }
                } else if (msg instanceof FeedbackImageMessage) {
                    if (localMessageId.equals(messages.get(i).getLocalMessageId())) {
                        index = i;
                        break;
                    }
                }
            }
        }
        return index;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void addMessage(FeedbackMessage message) {
        messages.add(message);
        // Appends at the end and announces one inserted item at the new last index, so a list of 4
        // becomes 5 and index 4 is animated in.
        notifyItemRangeInserted(messages.size() - 1, 1);
    }

    /**
     * The viewType here is the code from getItemViewType, so the layout always matches what the
     * binder for that position expects.
     */
    public FeedbackViewHolder inflateMessageHolder(ViewGroup parent, int messageType) {
        View view;
        FeedbackViewHolder holder;
        if (messageType == MessageType.TYPE_RECEIVE_TEXT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receive_text_service_message_item_layout, parent, false);
            holder = new FeedbackViewHolder(view, MessageType.TYPE_RECEIVE_TEXT);
        } else if (messageType == MessageType.TYPE_SEND_TEXT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.send_text_message_item_layout, parent, false);
            holder = new FeedbackViewHolder(view, MessageType.TYPE_SEND_TEXT);
        } else if (messageType == MessageType.TYPE_RECEIVE_IMAGE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receive_image_service_message_item_layout, parent, false);
            holder = new FeedbackViewHolder(view, MessageType.TYPE_RECEIVE_IMAGE);
        } else if (messageType == MessageType.TYPE_SEND_IMAGE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.send_image_message_item_layout, parent, false);
            holder = new FeedbackViewHolder(view, MessageType.TYPE_SEND_IMAGE);
        } else {
            // Any other code gets a placeholder layout and a holder whose fields all stay null.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.unkonwn_message_layout, parent, false);
            holder = new FeedbackViewHolder(view, MessageType.TYPE_UNKNOWN);
        }
        return holder;
    }

    public static class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText;
        public SimpleDraweeView avatar;
        public TextView time;
        public SimpleDraweeView imageMessage;
        public LinearLayout sendFailLayout;
        public ProgressBar sendingProgress;

        /**
         * This constructor looks up only the message text; the adapter itself always uses the
         * two-argument one.
         */
        public FeedbackViewHolder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.textMessage);
        }

        public FeedbackViewHolder(View v, int messageType) {
            super(v);
            // Only the views that a type's layout has are looked up: the send-fail marker and
            // progress bar exist just for sent messages, and the image view just for image
            // messages.
            switch (messageType) {
                case MessageType.TYPE_RECEIVE_TEXT:
                    avatar = (SimpleDraweeView) v.findViewById(R.id.imageAvatar);
                    messageText = (TextView) v.findViewById(R.id.textMessage);
                    time = (TextView) v.findViewById(R.id.time);
                    break;
                case MessageType.TYPE_SEND_TEXT:
                    avatar = (SimpleDraweeView) v.findViewById(R.id.imageAvatar);
                    messageText = (TextView) v.findViewById(R.id.textMessage);
                    time = (TextView) v.findViewById(R.id.time);
                    sendFailLayout = (LinearLayout) v.findViewById(R.id.layoutSendFail);
                    sendingProgress = (ProgressBar) v.findViewById(R.id.progressBarSending);
                    break;
                case MessageType.TYPE_RECEIVE_IMAGE:
                    avatar = (SimpleDraweeView) v.findViewById(R.id.imageAvatar);
                    imageMessage = (SimpleDraweeView) v.findViewById(R.id.imageMessage);
                    time = (TextView) v.findViewById(R.id.time);
                    break;
                case MessageType.TYPE_SEND_IMAGE:
                    avatar = (SimpleDraweeView) v.findViewById(R.id.imageAvatar);
                    imageMessage = (SimpleDraweeView) v.findViewById(R.id.imageMessage);
                    time = (TextView) v.findViewById(R.id.time);
                    sendFailLayout = (LinearLayout) v.findViewById(R.id.layoutSendFail);
                    sendingProgress = (ProgressBar) v.findViewById(R.id.progressBarSending);
                    break;
            }
        }
    }

    public void bindMessage(FeedbackViewHolder holder, int position) {
        // TYPE_UNKNOWN has no case, so placeholder rows are left unbound.
        int messageType = getItemViewType(position);
        switch (messageType) {
            case MessageType.TYPE_RECEIVE_TEXT:
                bindTextMessage(position, holder, MessageType.TYPE_RECEIVE_TEXT);
                break;
            case MessageType.TYPE_SEND_TEXT:
                bindTextMessage(position, holder, MessageType.TYPE_SEND_TEXT);
                break;
            case MessageType.TYPE_RECEIVE_IMAGE:
                bindReceivedImage(holder, position);
                break;
            case MessageType.TYPE_SEND_IMAGE:
                bindSentImage(holder, position);
                break;
        }
    }

    private void bindReceivedImage(FeedbackViewHolder holder, int position) {
        // The cast holds because getItemViewType gives TYPE_RECEIVE_IMAGE only to
        // FeedbackImageMessage instances.
        FeedbackImageMessage message = (FeedbackImageMessage) messages.get(position);
        Uri uri = Uri.parse(message.getImage().getUrl());
        holder.imageMessage.setImageURI(uri);
        holder.imageMessage.setLayoutParams(computeImageLayoutParams(message, holder.imageMessage));
        // The label is hidden when this message follows the previous one within three minutes; the
        // first message always shows it.
        if (position != 0 && !isTimeGapExceeded(messages.get(position - 1).getAddedAt().getTime(), message.getAddedAt().getTime())) {
            holder.time.setVisibility(View.GONE);
        } else {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(formatTime(message.getAddedAt().getTime()));
        }
        holder.imageMessage.setOnClickListener(new FeedbackReceivedImageClickListener(this, message));
        try {
            // Received messages use the other party's avatar at a 50 by 50 thumbnail.
            Uri avatarUri = Uri.parse(receiverAvatar.getThumbnailUrl(false, 50, 50));
            holder.avatar.setImageURI(avatarUri);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    private void bindSentImage(FeedbackViewHolder holder, int position) {
        FeedbackImageMessage message = (FeedbackImageMessage) messages.get(position);

        // A local path means the picture was picked on this device, so it is shown from the file
        // while the sending and failed flags drive the two indicators.
        if (!TextUtils.isEmpty(message.getLocalPath())) {
            Uri uri = Uri.parse("file://" + message.getLocalPath());
            holder.imageMessage.setImageURI(uri);

            if (message.isShowSendFail()) {
                if (holder.sendFailLayout != null) {
                    holder.sendFailLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (holder.sendFailLayout != null) {
                    holder.sendFailLayout.setVisibility(View.GONE);
                }
            }
            if (message.isShowProcessing()) {
                if (holder.sendingProgress != null) {
                    holder.sendingProgress.setVisibility(View.VISIBLE);
                }
            } else {
                if (holder.sendingProgress != null) {
                    holder.sendingProgress.setVisibility(View.GONE);
                }
            }
        } else {
            Uri uri = Uri.parse(message.getImage().getUrl());
            holder.imageMessage.setImageURI(uri);
            // Without a local file the picture came from the server, so it is neither sending nor failed.
            holder.sendFailLayout.setVisibility(View.GONE);
            holder.sendingProgress.setVisibility(View.GONE);
        }
        // Sized from the stored width and height rather than the loaded bitmap, so the bubble has
        // its final size before the image arrives.
        holder.imageMessage.setLayoutParams(computeImageLayoutParams(message, holder.imageMessage));
        if (position != 0 && !isTimeGapExceeded(messages.get(position - 1).getAddedAt().getTime(), message.getAddedAt().getTime())) {
            holder.time.setVisibility(View.GONE);
        } else {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(formatTime(message.getAddedAt().getTime()));
        }
        // Taps open the full-size viewer, using the local file when there is one.
        holder.imageMessage.setOnClickListener(new ImagePreviewClickListener(this, message));
        try {
            Uri avatarUri = Uri.parse(senderAvatar.getThumbnailUrl(false, 50, 50));
            holder.avatar.setImageURI(avatarUri);
        } catch (Exception e) {
            Logger.log(e.toString());
        }
    }

    // Scales the image so that its longer side lies between 84dp and 150dp.
    private ViewGroup.LayoutParams computeImageLayoutParams(FeedbackImageMessage message, SimpleDraweeView imageView) {
        // Changes and returns the view's current layout params object rather than making a new
        // one.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int width = message.getImageWidth();
        int height = message.getImageHeight();
        int minSize = DisplayUtils.dpToPx(context, 84);
        int maxSize = DisplayUtils.dpToPx(context, 150);
        float scale = 1;
        // Only the longer side is clamped and the shorter side follows the same ratio: if 84dp is
        // 252px and 150dp is 450px, a 900 by 600 image gets scale 0.5 and shows at 450 by 300. A
        // 1000 by 100 image becomes 450 by 45. Square images go to the height branch.
        if (width > height) {
            if (width < minSize) {
                scale = minSize / (float)width;
            } else if(width > maxSize) {
                scale = maxSize / (float)width;
            }
        } else {
            if (height < minSize) {
                scale = minSize / (float)height;
            } else if(height > maxSize) {
                scale = maxSize / (float)height;
            }
        }

        // Casting to int drops the fraction, so a scaled side of 299.9 becomes 299.
        layoutParams.width = (int)(width * scale);
        layoutParams.height = (int)(height * scale);
        return layoutParams;
    }

    private void bindTextMessage(int position, FeedbackViewHolder holder, int messageType) {
        FeedbackTextMessage message = (FeedbackTextMessage) messages.get(position);

        // Local messages drive both indicators from their flags; others only hide the failure
        // marker.
        if (message.isLocal()) {
            if (message.isShowSendFail()) {
                if (holder.sendFailLayout != null) {
                    holder.sendFailLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (holder.sendFailLayout != null) {
                    holder.sendFailLayout.setVisibility(View.GONE);
                }
            }
            if (message.isShowProcessing()) {
                if (holder.sendingProgress != null) {
                    holder.sendingProgress.setVisibility(View.VISIBLE);
                }
            } else {
                if (holder.sendingProgress != null) {
                    // Text messages hide the progress bar with INVISIBLE, which keeps its space in
                    // the layout, while sent images use GONE.
                    holder.sendingProgress.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            if (holder.sendFailLayout != null) {
                holder.sendFailLayout.setVisibility(View.GONE);
            }
        }

        // The raw content passes through TextConverter and then SpanBuilder before display.
        String text = TextConverter.getInstance(context).convert(message.getContent());
        SpannableString spannableString = SpanBuilder.build(context, text);
        holder.messageText.setText(spannableString);
        if (position != 0 && !isTimeGapExceeded(messages.get(position - 1).getAddedAt().getTime(), message.getAddedAt().getTime())) {
            holder.time.setVisibility(View.GONE);
        } else {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(formatTime(message.getAddedAt().getTime()));
        }

        // The avatar source follows the bubble side: sent text uses the user's avatar, received
        // text the other party's.
        if (messageType == MessageType.TYPE_SEND_TEXT) {
            try {
                String url = senderAvatar.getThumbnailUrl(false, 50, 50);
                Uri avatarUri = Uri.parse(url);
                holder.avatar.setImageURI(avatarUri);
            } catch (Exception e) {
                Logger.log(e.toString());
            }
        } else if (messageType == MessageType.TYPE_RECEIVE_TEXT) {
            try {
                Uri avatarUri = Uri.parse(receiverAvatar.getThumbnailUrl(false, 50, 50));
                holder.avatar.setImageURI(avatarUri);
            } catch (Exception e) {
                Logger.log(e.toString());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Maps class and sender to a view type; a text message the user sent gives TYPE_SEND_TEXT,
        // a received image TYPE_RECEIVE_IMAGE, and any other subclass TYPE_UNKNOWN.
        FeedbackMessage message = messages.get(position);
        int viewType = MessageType.TYPE_UNKNOWN;
        if (message instanceof FeedbackTextMessage) {
            viewType = message.isUserSend() ? MessageType.TYPE_SEND_TEXT : MessageType.TYPE_RECEIVE_TEXT;
        } else if (message instanceof FeedbackImageMessage) {
            viewType = message.isUserSend() ? MessageType.TYPE_SEND_IMAGE : MessageType.TYPE_RECEIVE_IMAGE;
        }
        return viewType;
    }

    // Relative time within the last day, otherwise month-day and clock time.
    public static String formatTime(long time) {
        // The cutoff is 86,400,000 ms: a message 2 hours old gets a relative phrase, one 30 hours
        // old shows as month-day and time. Times in the future give a negative gap and also use
        // the relative form.
        long gap = System.currentTimeMillis() - time;
        if (gap < 24 * 60 * 60 * 1000) {
            return prettyTime.format(new Date(time));
        } else {
            return new SimpleDateFormat("MM-dd HH:mm").format(new Date(time));
        }
    }

    public static boolean isTimeGapExceeded(long lastMessageTime, long thisMessageTime) {
        // The limit is 180,000 ms and is strict: messages exactly 3 minutes apart count as not
        // exceeded, so the later one hides its time label.
        return thisMessageTime - lastMessageTime > 3 * 60 * 1000;
    }
}
