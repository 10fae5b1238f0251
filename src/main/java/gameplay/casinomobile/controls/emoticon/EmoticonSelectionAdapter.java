/*
 * Adapts a list of EmoticonItemModel to rows inflated from the layout resource given to the
 * constructor, with each row showing the emoticon's description and its icon loaded through Glide.
 * Each row's ViewHolder is stored as the view's tag, so a recycled row reuses its looked-up
 * TextView and ImageView instead of searching for them again.
 */
package gameplay.casinomobile.controls.emoticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import gameplay.casinomobile.R;

import java.util.List;

public class EmoticonSelectionAdapter extends BaseAdapter {

    private Context context;
    private List<EmoticonItemModel> emoticonList;
    private int resourceId;

    public class ViewHolder {
        TextView name;
        ImageView img;
    }

    public EmoticonSelectionAdapter(Context context, List<EmoticonItemModel> emoticonList, int resourceId) {
        this.context = context;
        this.emoticonList = emoticonList;
        this.resourceId = resourceId;
    }

    @Override
    public int getCount() {
        return emoticonList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder = null;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //check to see if the reused view is null or not, if is not null then reuse it
        if (view == null) {
            // A new row's views are looked up once here and cached in its tag.
            view = layoutInflater.inflate(resourceId, null);
            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.text_emoticon_name);
            holder.img = (ImageView) view.findViewById(R.id.img_emoticon);
            view.setTag(holder);
        } else {
            // A recycled row already carries its holder, so no lookup is needed.
            holder = (ViewHolder) view.getTag();
        }
        holder.name.setText(emoticonList.get(position).getDescription());
        // The icon is passed to Glide as an Integer, which Glide loads as a resource id.
        Glide.with(context).load(Integer.valueOf(emoticonList.get(position).getIcon())).into(holder.img);
        return view;
    }
}
