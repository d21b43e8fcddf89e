/*
 * Shows News items as cards with a title and an image that Glide loads and caches on disk.
 * onCreateViewHolder inflates the card, and onBindViewHolder fills it and then calls setAnimation.
 * setAnimation slides a row in only the first time a position beyond lastPosition is bound. Every
 * card opens the same promo video playlist screen, whichever item was tapped.
 */
package yaps.indiangods.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import yaps.indiangods.R;
import yaps.indiangods.activity.VideosActivity;
import yaps.indiangods.models.News;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {
    private List<News> mList;
    /**
     * This loads the images and the animation; the static ViewHolder's click listener starts the
     * playlist from the tapped row's own context.
     */
    public Context cnt;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on the first bind.
     */
    int lastPosition = -1;

    public VideosAdapter(List<News> mList, Context cntx) {
        this.mList = mList;
        this.cnt = cntx;

    }

    @Override
    public VideosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_row, null);
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final VideosAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.tvName.setText(mList.get(position).getTitle());
        viewHolder.singleNews=mList.get(position);
        Glide.with(cnt)
                .load(mList.get(position).getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.iv);
        setAnimation(viewHolder.itemView, position);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only rows beyond the furthest one already animated slide in, so scrolling back up shows
        // rows without animation; for example, after positions 0 to 5 are bound, rebinding 3 does
        // nothing, while binding 6 animates it and sets lastPosition to 6.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(cnt, R.anim.push_left_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView iv;
        public News singleNews;
        public TextView tvEmailId;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            tvName = (TextView) itemLayoutView.findViewById(R.id.tvName);
            iv = (ImageView) itemLayoutView.findViewById(R.id.iv);
            tvEmailId = (TextView) itemLayoutView.findViewById(R.id.tvEmailId);
            // The listener is attached once, when the holder is created, so it never depends on
            // which item is bound later; every row starts VideosActivity with the same list and
            // category extras and from set to dash.
            itemLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentv = new Intent(v.getContext(), VideosActivity.class);
                    intentv.putExtra("list","http://media-host.example/AllGods/APIs/v1/promovideo_playlist.php");
                    intentv.putExtra("cat","http://media-host.example/AllGods/APIs/v1/promovideos_category.php");
                    intentv.putExtra("from","dash");
                    v.getContext().startActivity(intentv);
                }
            });
        }
    }
}
