/*
 * Shows ListModel records as cards with an image resource and a title, and reports taps to an
 * OnItemClickListener supplied at construction. The RecyclerView callbacks forward to createHolder
 * to build holders and to bindHolder to fill them. The listener gets only a position, so the
 * caller indexes its own list.
 */
package ind.onlinedrivinglicenceservice.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ind.onlinedrivinglicenceservice.R;
import ind.onlinedrivinglicenceservice.modal.ListModel;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter {

    ArrayList<ListModel> items = new ArrayList<ListModel>();
    Context context;
    LayoutInflater inflater;
    /**
     * Overwritten by each createHolder call, so it refers only to the latest inflated card.
     */
    View itemView;

    OnItemClickListener listener;

    public ItemAdapter(Context context,ArrayList<ListModel> items,OnItemClickListener listener) {

        this.context=context;
        this.items = items;
        inflater = LayoutInflater.from(context);

        this.listener=listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int pos);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        ImageView image;
        CardView card;

        public ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtTitle);
            image = itemView.findViewById(R.id.ivItem);
            card = itemView.findViewById(R.id.cvItem);

            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes getAdapterPosition() as read at tap time. This is
                    // RecyclerView.NO_POSITION (-1) when the card has no current position, so the
                    // listener may receive -1.
                    listener.onItemClick(getAdapterPosition());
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
        // The cast holds because createHolder builds only ItemViewHolder instances and viewType is
        // ignored.
        ItemViewHolder viewHolder = (ItemViewHolder)holder;
        bindHolder(viewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent,viewType);
    }

    public ItemViewHolder createHolder(ViewGroup parent,int viewType){
        itemView = inflater.inflate(R.layout.list_items, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void bindHolder(ItemViewHolder holder,int position){
        // The image is a resource id stored in the model rather than a URL, so no image loader is
        // involved.
        holder.image.setImageResource(items.get(position).getImageResId());
        holder.title.setText(items.get(position).getTitle());
    }

}
