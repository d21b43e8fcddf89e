/*
 * Fills a RecyclerView from a list of News items in which a null entry marks an ad slot and every
 * other entry is an app to promote. getItemViewType turns null into AD_TYPE, onCreateViewHolder
 * inflates the matching row layout and holder, and onBindViewHolder either requests a banner ad or
 * fills in the title, font and image. Each app row keeps its item's description as the title
 * view's tag. Both click handlers read that tag as the package id for a store link, so a row must
 * be bound before a tap on it can work.
 */
package yaps.indiangods.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import yaps.indiangods.R;
import yaps.indiangods.models.News;

public class OtherAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<News> mNewsList;
    Context mContext;
    /**
     * AD_TYPE is final with a constant initializer, which makes it a compile-time constant that
     * onBindViewHolder can use as a case label; CONTENT_TYPE is not, so content rows reach the
     * default branch instead.
     */
    final int AD_TYPE = 0;
    int CONTENT_TYPE = 1;
    public OtherAppsAdapter(List<News> mNews, Context mContext) {
        this.mNewsList = mNews;
        this.mContext = mContext;
    }

    @Override
    public int getItemViewType(int position) {
        // A null element is the ad marker, so the list may hold nulls only at ad positions; for
        // example [app, null, app] yields the types 1, 0, 1.
        return mNewsList.get(position) == null ? AD_TYPE : CONTENT_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == AD_TYPE) {
            final View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_ads_view, null);
            holder = new AdsViewHolder(itemLayoutView);
        } else {
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_otherapps, null);
            holder = new AppViewHolder(itemLayoutView);
        }
        return holder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case AD_TYPE:
                final AdsViewHolder adsViewHolder = (AdsViewHolder) viewHolder;
                // A fresh ad request goes out on every bind, including when a recycled ad row
                // scrolls back into view.
                adsViewHolder.adView.loadAd(new AdRequest.Builder().build());
                adsViewHolder.test.setText("Adloaded...");
                break;
            default:
                final AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
                appViewHolder.tvTitle.setText(mNewsList.get(position).getTitle());
                // The font asset is read again on each bind of a content row, not held by the
                // adapter.
                Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/ramabhadra.ttf");
                appViewHolder.tvTitle.setTypeface(tf);
                // The description, not the title, is stored as the tag, and the click listeners
                // append it to the store link as the package id, so it has to be a package name
                // such as com.example.app for the link to resolve.
                appViewHolder.tvTitle.setTag(mNewsList.get(position).getDescription());
                appViewHolder.singleNews = mNewsList.get(position);
                Glide.with(mContext)
                        .load(mNewsList.get(position).getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(appViewHolder.ivNews);
            break;
        }
    }

    @Override
    public int getItemCount() {
        return mNewsList.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public ImageView ivNews;
        public Button btnInstall;
        public News singleNews;
        public AppViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            tvTitle = (TextView) itemLayoutView.findViewById(R.id.tvTitle);
            ivNews = (ImageView) itemLayoutView.findViewById(R.id.ivNews);
            btnInstall = (Button) itemLayoutView.findViewById(R.id.btnInstall);

            // A tap first asks for the market: scheme, which an installed store app handles; if no
            // activity accepts it, the ActivityNotFoundException branch opens the same id on the
            // store's web page instead.
            itemLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id="+tvTitle.getTag().toString())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="+tvTitle.getTag().toString())));
                    }
                }
            });

            // The install button repeats the row's handler, so both the row and the button lead to
            // the same store page.
            btnInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id="+tvTitle.getTag().toString())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id="+tvTitle.getTag().toString())));
                    }
                }
            });
        }
    }
    /**
     * Holds the banner ad view and the text view that onBindViewHolder fills in after it issues
     * the ad request.
     */
    public class AdsViewHolder extends RecyclerView.ViewHolder {
        public AdView adView;
        public TextView test;

        public AdsViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            test = (TextView) itemLayoutView.findViewById(R.id.test);
            adView = (AdView) itemLayoutView.findViewById(R.id.adView);
        }
    }
}
