/*
 * RecyclerView holder whose item view comes from the binding, cast to LinearLayout.
 */
package app.matches.adapter

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.internal.measurement.X1_2

class LinearHolder(val binding: X1_2) : RecyclerView.ViewHolder(binding.e as LinearLayout)
