/*
 * Shows news articles in a RecyclerView mixed with ad banner rows, and picks the row kind from
 * each article's viewType: 1 is a news cell and 2 is an ad. A news cell gets its headline parsed
 * as HTML, a date, an image loaded through Glide, and a click handler that starts
 * NewsDetailsFragment with the article's image URL and details. Ad rows request their banner once,
 * when the holder is built.
 */
package com.pelrorex.guru.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelrorex.guru.R;
import com.pelrorex.guru.fragments.NewsDetailsFragment;
import com.pelrorex.guru.model.NewsArticle;

import java.util.ArrayList;

public final class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Each adapter holds its own copy of the articles it was given.
	 */
	public ArrayList<NewsArticle> newsItems = new ArrayList<>();
	Context context;

	public NewsAdapter(Context context, ArrayList<NewsArticle> newsItems) {
		this.context = context;
		this.newsItems.addAll(newsItems);
	}

	@Override
	public final int getItemCount() {
		return newsItems.size();
	}

	@Override
	public final int getItemViewType(int viewType) {
		// The argument is a position, and the article's viewType there decides the holder; values
		// 1, 1, 2 give two news cells and then an ad.
		return newsItems.get(viewType).viewType;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view;
		// Only 1 and 2 create a holder; any other value returns null.
		switch (viewType) {
			case 1:
				view = inflater.inflate(R.layout.news_list_cell, parent, false);
				holder = new NewsViewHolder(view);
				break;
			case 2:
				view = inflater.inflate(R.layout.list_item_admob, parent, false);
				holder = new AdViewHolder(view);
				break;
		}
		return holder;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// A row is bound as a news cell only when holder.getItemViewType() is 1; other rows keep what they were
		// created with.
		if (holder.getItemViewType() == 1) {
			final NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
			// The article is stored on the holder so the click listener below can read it later.
			newsViewHolder.newsItem = newsItems.get(position);
			// The headline is parsed with Html.fromHtml, so tags in it are rendered as styling
			// instead of being shown as text.
			newsViewHolder.headline.setText(Html.fromHtml(newsViewHolder.newsItem.headline));
			// The date comes from the current clock, not from the article, in
			// day/month/four-digit-year form; every cell bound on the same day shows the same
			// date.
			String isoDate = DateFormat.format("dd/MM/yyyy", Long.parseLong(String.valueOf(System.currentTimeMillis()))).toString();
			newsViewHolder.newsDate.setText(isoDate);
			Glide.with(context)
					.load(newsViewHolder.newsItem.imageUrl)
					.b(R.drawable.ic_news)
					.a(R.drawable.ic_news)
					.into(newsViewHolder.newsImage);

			// A fresh listener is set on each bind. It reads newsItem from the holder when
			// clicked, so it uses the article the cell shows at that time.
			newsViewHolder.newsLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context, NewsDetailsFragment.class);
					intent.putExtra("img", newsViewHolder.newsItem.imageUrl);
					intent.putExtra("details", newsViewHolder.newsItem.details);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			});
		}
	}

	public final class NewsViewHolder extends RecyclerView.ViewHolder {
		TextView headline, intro, newsDate;
		ImageView newsImage;
		RelativeLayout newsLayout;
		NewsArticle newsItem;

		public NewsViewHolder(View view) {
			super(view);
			headline = (TextView) view.findViewById(R.id.hline);
			intro = (TextView) view.findViewById(R.id.intro);
			newsDate = (TextView) view.findViewById(R.id.news_date);
			newsImage = (ImageView) view.findViewById(R.id.news_img);
			newsLayout = (RelativeLayout) view.findViewById(R.id.rel_news);
		}
	}

	public final class AdViewHolder extends RecyclerView.ViewHolder {
		public AdView adView;

		public AdViewHolder(View view) {
			super(view);
			this.adView = (AdView) view.findViewById(R.id.adView);
			// The ad is requested once, in the constructor, so a recycled ad row keeps its loaded
			// banner and onBindViewHolder leaves it alone.
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			adView.loadAd(adRequest);
		}
	}
}
