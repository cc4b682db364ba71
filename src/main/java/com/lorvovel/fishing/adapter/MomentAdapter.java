/*
 * Binds a list of Moment records to recycler rows inflated from item_moment. For each row it picks
 * a photo-style or activity-style layout by moment type, then fills the shared user, content and
 * counter parts. Each bind attaches new click listener objects that read this adapter's context
 * and listener fields, so taps open the comment list or report to the MomentListener set through
 * setListener. addMoments and clear do not notify the view, so callers trigger the refresh
 * themselves, and headers are not used.
 */
package com.lorvovel.fishing.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.utils.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class MomentAdapter extends UltimateViewAdapter {
    private List<Moment> moments = new LinkedList<>();
    /**
     * Package-visible so the click listener classes in this package can start activities from the
     * context and reach the callback; listener may stay null, and those classes check for that.
     */
    Context context;
    MomentListener listener;

    /**
     * One formatter is shared by every adapter instance and is used by formatTime for moments
     * under a day old.
     */
    private static org.ocpsoft.prettytime.PrettyTime prettyTime = new org.ocpsoft.prettytime.PrettyTime();

    /**
     * Thumbnail sizes passed to getThumbnailUrl: the small width goes with PREVIEW_HEIGHT for
     * photo moments, and the large width goes with PHOTO_HEIGHT for activity moments.
     */
    private static final int LARGE_PHOTO_WIDTH = 500;
    private static final int SMALL_PHOTO_WIDTH = 196;
    private static final int PREVIEW_HEIGHT = 349;
    private static final int PHOTO_HEIGHT = 349;


    public MomentAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setListener(MomentListener listener) {
        this.listener = listener;
    }

    /**
     * The footer view is wrapped in a plain MomentViewHolder; findViewById leaves null any field
     * whose id the footer view lacks.
     */
    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        return createViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return inflateViewHolder(parent);
    }

    public MomentViewHolder inflateViewHolder(ViewGroup parent) {
        return new MomentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment, parent, false));
    }

    public MomentViewHolder createViewHolder(View v) {
        return new MomentViewHolder(v);
    }

    @Override
    public int getAdapterItemCount() {
        return moments.size();
    }

    public class MomentViewHolder extends UltimateRecyclerviewViewHolder {

        public TextView fishNameText;
        public TextView timeText;
        public SimpleDraweeView photoImage;
        public TextView nameText;
        public TextView contentText;
        public LinearLayout frameLayout;
        public SimpleDraweeView avatarImage;
        public TextView addressText;
        public ImageView favourIcon;
        public TextView favourText;
        public TextView commentText;
        public LinearLayout favourLayout;
        public LinearLayout commentLayout;
        public LinearLayout titleLayout;
        public LinearLayout addressLayout;
        public LinearLayout linkLayout;
        public TextView linkText;

        public MomentViewHolder(View itemView) {
            super(itemView);
            fishNameText = (TextView) itemView.findViewById(R.id.textTitle);
            timeText = (TextView) itemView.findViewById(R.id.textTime);
            photoImage = (SimpleDraweeView) itemView.findViewById(R.id.imgPhoto);
            nameText = (TextView) itemView.findViewById(R.id.textName);
            contentText = (TextView) itemView.findViewById(R.id.textContent);
            frameLayout = (LinearLayout) itemView.findViewById(R.id.layoutFrame);
            avatarImage = (SimpleDraweeView) itemView.findViewById(R.id.imgAvatar);
            addressText = (TextView) itemView.findViewById(R.id.textAddress);
            favourIcon = (ImageView) itemView.findViewById(R.id.imgFavour);
            favourText = (TextView) itemView.findViewById(R.id.textFavour);
            commentText = (TextView) itemView.findViewById(R.id.textComment);
            favourLayout = (LinearLayout) itemView.findViewById(R.id.layoutFavour);
            commentLayout = (LinearLayout) itemView.findViewById(R.id.layoutComment);
            titleLayout = (LinearLayout) itemView.findViewById(R.id.layoutTitle);
            addressLayout = (LinearLayout) itemView.findViewById(R.id.layoutAddress);
            linkLayout = (LinearLayout) itemView.findViewById(R.id.layoutLink);
            linkText = (TextView) itemView.findViewById(R.id.textLink);
        }
    }

    // Relative time within the last 24 hours, otherwise a date that shows the year only for earlier years.
    public static String formatTime(long createdAt) {
        // 24 * 3600 * 1000 is 86,400,000 ms, well within int range. A moment created 2 hours ago
        // takes the relative branch, and so does any future timestamp, because the difference is
        // then negative.
        if (System.currentTimeMillis() - createdAt < 24 * 3600 * 1000) {
            return prettyTime.format(new Date(createdAt));
        } else {
            String pattern = "MM-dd HH:mm";

            Date date = new Date(createdAt);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            Calendar now = Calendar.getInstance();
            now.setTime(new Date());
            // Only calendar years are compared, so a moment from the last days of one year, viewed
            // early in the next, is only days old yet still shows the year.
            if (now.get(Calendar.YEAR) - calendar.get(Calendar.YEAR) >= 1)
                pattern = "yyyy-MM-dd HH:mm";

            // The pattern is applied in the device's default locale and time zone.
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            return formatter.format(new Date(createdAt));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        final MomentViewHolder holder = (MomentViewHolder) recyclerViewHolder;
        bindMoment(holder, position);
    }

    public void bindMoment(final MomentViewHolder holder, int position) {
        // An out-of-range position returns without touching the holder, so the holder keeps
        // whatever it showed before.
        if (moments.size() <= 0 || moments.size() <= position)
            return;
        final Moment moment = moments.get(position);

        // Types other than these two constants skip the type-specific binding, so visibilities and
        // the photo stay as the recycled holder had them; only the user part below is bound.
        switch (moment.getType()) {
            case Moment.TYPE_MOMENT:
                bindPhotoMoment(holder, moment);
                break;
            case Moment.TYPE_ACTIVITY:
                bindFishMoment(holder, moment);
                break;
        }

        bindUserInfo(holder, moment);
    }

    private void bindPhotoMoment(final MomentViewHolder holder, Moment moment) {
        // Rows are recycled between both types, so each binder sets all four visibilities and the
        // photo width itself rather than relying on the layout defaults.
        holder.titleLayout.setVisibility(View.GONE);
        holder.linkLayout.setVisibility(View.GONE);
        holder.timeText.setVisibility(View.VISIBLE);
        holder.addressLayout.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams lps = holder.photoImage.getLayoutParams();
        // Photo moments get an image 150 dp wide; bindFishMoment sets the width back to
        // MATCH_PARENT.
        lps.width = DisplayUtils.dpToPx(context, 150);
        holder.photoImage.setLayoutParams(lps);

        try {
            // A missing image or a URL failure is logged and clears the image, so a recycled row
            // does not keep the previous photo; the rest of the row still binds.
            holder.photoImage.setImageURI(Uri.parse(moment.getSizedImage().getThumbnailUrl(false, SMALL_PHOTO_WIDTH, PREVIEW_HEIGHT)));
        } catch (Exception ex) {
            Logger.log(ex);
            holder.photoImage.setImageURI((Uri) null);
        }

        holder.timeText.setText(formatTime(moment.getCreatedAt().getTime()));

        // A null or empty address shows the localized unknown string.
        if (!TextUtils.isEmpty(moment.getAddress()))
            holder.addressText.setText(moment.getAddress());
        else
            holder.addressText.setText(context.getResources().getString(R.string.unknown));

        // Setting a new listener replaces the one left from the holder's previous moment.
        holder.commentLayout.setOnClickListener(new PhotoCommentClickListener(this, moment));
    }


    private void bindFishMoment(final MomentViewHolder holder, Moment moment) {
        holder.titleLayout.setVisibility(View.VISIBLE);
        holder.linkLayout.setVisibility(View.VISIBLE);
        holder.timeText.setVisibility(View.GONE);
        holder.addressLayout.setVisibility(View.GONE);

        ViewGroup.LayoutParams lps = holder.photoImage.getLayoutParams();
        lps.width = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.photoImage.setLayoutParams(lps);

        try {
            // Same handling as the photo branch, but with the large thumbnail size.
            holder.photoImage.setImageURI(Uri.parse(moment.getSizedImage().getThumbnailUrl(false, LARGE_PHOTO_WIDTH, PHOTO_HEIGHT)));
        } catch (Exception ex) {
            Logger.log(ex);
            holder.photoImage.setImageURI((Uri) null);
        }

        holder.fishNameText.setText(moment.getFishName());
        holder.commentLayout.setOnClickListener(new FishCommentClickListener(this, moment));
    }

    private void bindUserInfo(final MomentViewHolder holder, final Moment moment) {

        // Each user field is read in its own try, so a missing user, avatar file or nickname is
        // logged without stopping the rest of the row. On failure the avatar view is not reset,
        // while the name is set to empty.
        try {
            holder.avatarImage.setImageURI(Uri.parse(moment.getUser().getAVFile("avatar").getThumbnailUrl(false, 100, 100)));
        } catch (Exception ex) {
            Logger.log(ex);
        }
        try {
            holder.nameText.setText(moment.getUser().getString("nickname"));
        } catch (Exception ex) {
            Logger.log(ex);
            holder.nameText.setText("");
        }

        // Empty content hides the text view; the other branch must restore visibility, because the
        // holder may have been hidden for an earlier moment.
        if (TextUtils.isEmpty(moment.getContent())) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(moment.getContent());
        }

        // A tap on the row body only reports onDetailClick, and the adapter starts no activity for
        // it.
        holder.frameLayout.setOnClickListener(new DetailClickListener(this, moment));

        // Counters render as a label followed by the count in brackets; for example, a favour
        // count of 3 gives the favour string followed by (3).
        holder.favourText.setText(context.getResources().getString(R.string.favour) + "(" + moment.getFavourCount() + ")");
        holder.commentText.setText(context.getResources().getString(R.string.comment) + "(" + moment.getCommentCount() + ")");

        holder.favourLayout.setOnClickListener(new LikeClickListener(this, moment));
    }


    /**
     * Appends in order without notifying the view; a null list is ignored.
     */
    public void addMoments(List<Moment> moments) {
        if (moments == null)
            return;

        this.moments.addAll(moments);
    }

    public void clear() {
        this.moments.clear();
    }

    /**
     * Returns the adapter's own list, so changes made through it change what is bound.
     */
    public List<Moment> getMoments() {
        return moments;
    }

    /**
     * Every position shares header id 0 and no header holder is created, so no section headers are
     * built.
     */
    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
    }

    /**
     * Callbacks from the row click listeners; onCommentClick fires after the comment list activity
     * has been started.
     */
    public interface MomentListener {
        void onDetailClick(Moment moment);

        void onLikeClick(Moment moment);

        void onCommentClick(Moment moment);
    }
}
