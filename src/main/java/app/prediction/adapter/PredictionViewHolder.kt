/*
 * Holds the generated binding so onBindViewHolder reaches row views without lookups.
 */
package app.prediction.adapter

import androidx.recyclerview.widget.RecyclerView

import com.mivenix.predictions.databinding.AdapterItemPredictionBinding

class PredictionViewHolder(val binding: AdapterItemPredictionBinding):RecyclerView.ViewHolder(binding.root){

}
