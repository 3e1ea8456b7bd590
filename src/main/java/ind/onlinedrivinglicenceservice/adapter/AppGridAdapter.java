/*
 * Feeds a grid with one cell per Question in the list given at construction. Each cell shows the
 * item's question text and, through Glide, the image at its explanation string, with the app icon
 * as placeholder. New cells are sized to a third of the screen width, and each keeps its child
 * views in a holder stored in the view tag for reuse.
 */
package ind.onlinedrivinglicenceservice.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ind.onlinedrivinglicenceservice.R;
import ind.onlinedrivinglicenceservice.modal.Question;

import java.util.ArrayList;

public class AppGridAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter shares that
     * list. Its size is the cell count.
     */
    ArrayList<Question> items = new ArrayList<Question>();

    private LayoutInflater inflater = null;
    /**
     * Refreshed from the display metrics on every getView call, but only used when a new cell is
     * inflated.
     */
    int screenWidth;

    public AppGridAdapter(Activity activity,ArrayList<Question> items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity

                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {

        return items.size();

    }



    @Override

    public Object getItem(int position) {

        // Returns the position itself, not the Question at that position; callers who want the
        // record must index items themselves.
        return position;

    }



    @Override

    public long getItemId(int position) {

        return position;



    }

    // Holder class for View

    static class GridViewHolder {

        ImageView logoImage;

        TextView nameText;

    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {


        GridViewHolder holder;

        screenWidth = (activity
                .getResources().getDisplayMetrics().widthPixels);

        // Only a fresh cell is inflated, sized and searched for its views. A recycled cell keeps
        // the size and holder from its first inflation.
        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(activity);

            convertView = inflater.inflate(R.layout.list_appstore_back,

                    parent, false);
            // three cells per screen width
            convertView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT));

            holder = new GridViewHolder();

            holder.logoImage = convertView

                    .findViewById(R.id.imgLogo);

            holder.nameText = convertView

                    .findViewById(R.id.txtName);



            convertView.setTag(holder);
        } else {

            holder = (GridViewHolder) convertView.getTag();

        }

        // The label and the image source both come from the Question at this position, so a
        // recycled cell is fully overwritten for its new item.
        holder.nameText.setText(items.get(position).getQuestion());
        Glide.with(activity)
                .load(items.get(position).getExplanation())
                .placeholder(R.mipmap.appicon)
                .into(holder.logoImage);

        System.gc();




        return convertView;

    }

}
