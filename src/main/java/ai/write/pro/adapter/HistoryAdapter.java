package ai.write.pro.adapter;

import ai.write.pro.R;
import ai.write.pro.model.HistoryModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Tiles of the documents grid: position 0 is the "new document" tile, the others show a saved
 * question and its date.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    Context context;
    CallBack callBack;
    ArrayList<HistoryModel> historyModels = new ArrayList<>();

    public interface CallBack {
        void onBtnCallBack(HistoryModel model, int pos);
    }

    public HistoryAdapter(Context context, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void addAllData(ArrayList<HistoryModel> models) {
        historyModels.addAll(models);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_document, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HistoryModel model = historyModels.get(position);
        holder.llAdd.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.llText.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.tvQuestion.setText(model.getQue());
        holder.tvTime.setText(model.getDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onBtnCallBack(model, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return historyModels.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llAdd, llText;
        TextView tvQuestion, tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            llAdd = itemView.findViewById(R.id.llAdd);
            llText = itemView.findViewById(R.id.llText);
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
