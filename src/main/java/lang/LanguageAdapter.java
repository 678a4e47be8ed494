/*
 * Binds each LanguageItem to an item_language row that shows its name and a selected or unselected
 * radio drawable, chosen by comparing the item's code with selectedCode. A tap goes through
 * setSelected, which stores the code and rebinds every row so only matching rows show the mark.
 * The code is then passed to the listener.
 */
package lang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalledor.leveltool.ruler.R;

import java.util.List;

/**
 * A row per language with a radio mark on the selected one. Tapping a row marks it and hands its
 * code to the listener. Serves both language screens.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    public final List<LanguageItem> languages;
    public final LanguageSelectListener listener;
    public final Context context;
    /** Code of the marked row; null marks none. */
    public String selectedCode;

    public LanguageAdapter(List<LanguageItem> languages, LanguageSelectListener listener, Context context) {
        this.languages = languages;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Marks the row whose code is the given one.
     */
    public void setSelected(String code) {
        selectedCode = code;
        // Rebinds all rows because the position of the previously marked row is not kept, and that
        // row must lose its mark.
        notifyDataSetChanged();
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        final LanguageItem item = languages.get(position);
        holder.nameText.setText(item.name);
        // Called on item.code, so a null selectedCode simply marks no row.
        if (item.code.equals(selectedCode)) {
            holder.radioImage.setImageResource(R.drawable.ic_rd_select);
        } else {
            holder.radioImage.setImageResource(R.drawable.ic_rd_un_select);
        }
        // A new listener is set on each bind, capturing the item now shown, so a recycled row
        // reports its current language.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is marked before the listener hears of the code.
                setSelected(item.code);
                listener.onLanguageSelected(item.code);
            }
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final ImageView radioImage;

        public LanguageViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_language_name);
            radioImage = itemView.findViewById(R.id.iv_language_radio);
        }
    }
}
