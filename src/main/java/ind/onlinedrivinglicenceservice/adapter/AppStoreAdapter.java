/*
 * Shows Question records in a RecyclerView as cards, each with the question text as title and an
 * image loaded by Glide from the explanation string. Tapping a card opens the answer string as a
 * URI with an ACTION_VIEW intent, and a toast appears if no activity can handle it. The
 * RecyclerView callbacks forward to createHolder to build holders and to bindHolder to fill them.
 */
package ind.onlinedrivinglicenceservice.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import ind.onlinedrivinglicenceservice.R;
import ind.onlinedrivinglicenceservice.modal.Question;

import java.util.ArrayList;

public class AppStoreAdapter extends RecyclerView.Adapter {

      ArrayList<Question> items = new ArrayList<Question>();
     Context context;
      LayoutInflater inflater;
    /**
     * Holds only the most recently inflated card, because each createHolder call overwrites it.
     */
    View itemView;


    public AppStoreAdapter(Context context,ArrayList<Question> items) {

        this.context=context;
        this.items = items;

        inflater = LayoutInflater.from(context);

    }

    /**
     * Inner rather than static so that the click handler can reach the adapter's items and
     * context.
     */
    class AppStoreViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        ImageView logo;
        CardView card;

        public AppStoreViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.txtName);
            logo = itemView.findViewById(R.id.imgLogo);
            card = itemView.findViewById(R.id.card_view);

            card.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try{
                        // getAdapterPosition is read at click time, so the item matches the card's
                        // current place even after list changes; a tap while it has none is ignored.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // The answer field holds the link. Uri.parse accepts any string, so only
                        // startActivity can fail here.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(getAdapterPosition()).getAnswer()));
                        context.startActivity(i);
                    }
                    catch (ActivityNotFoundException e){
                        // Shown whenever no installed activity handles the URI, whatever the link
                        // points to.
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder builds only AppStoreViewHolder instances and
        // viewType is ignored.
        AppStoreViewHolder viewHolder = (AppStoreViewHolder)holder;
        bindHolder(viewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent,viewType);
    }

    public AppStoreViewHolder createHolder(ViewGroup parent,int viewType){
        itemView = inflater.inflate(R.layout.list_appstore_main, parent, false);
        return new AppStoreViewHolder(itemView);
    }

    public void bindHolder(AppStoreViewHolder holder,int position){
        holder.title.setText(items.get(position).getQuestion());

        // centerCrop fills the logo view, crossFade animates from the placeholder to the loaded
        // image, and the app icon shows until loading finishes.
        Glide.with(context)
                .load(items.get(position).getExplanation())
                .centerCrop()
                .crossFade()
                .placeholder(R.mipmap.appicon)
                .into(holder.logo);
    }

}
