/*
 * Renders one ranking user row in a RecyclerView. create inflates the row layout without attaching
 * it. bind loads the avatar, passes the user to setRankingView for rank, medal and name styling,
 * and then writes the score. Every property it sets is written for every user, so a recycled row
 * keeps nothing from its previous binding.
 */
package jp.co.lanvonor.fincapp.ui.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.jp.lanvonor.domain.ranking.RankingUser
import de.hdodenhof.circleimageview.CircleImageView
import jp.co.lanvonor.fincapp.ui.common.coil.loadCircleImage
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class RankingUserViewHolder(private val view: View) :
    RecyclerView.ViewHolder(view) {

    private val rankTextView
        get() = view.findViewById<TextView>(R.id.rank)

    private val anchorNoRankIconView
        get() = view.findViewById<ImageView>(R.id.anchor_no_ranking)

    private val userIconView
        get() = view.findViewById<CircleImageView>(R.id.user_icon)

    private val userNameView
        get() = view.findViewById<TextView>(R.id.user_name)

    private val stepCountView
        get() = view.findViewById<TextView>(R.id.step_count)

    private fun setRankingView(user: RankingUser) {
        // The signed-in user's name uses the accent colour and everyone else's uses sub1.
        val nameTextColor = when {
            user.isMe -> R.color.accent_material
            else -> R.color.sub1
        }

        // Ranks 1 to 3 get white text over the medal background. Any other rank, null included,
        // gets black text. For example, rank 2 is white on silver and rank 7 is black on no
        // background.
        val textRes = when (user.rank) {
            1 -> android.R.color.white
            2 -> android.R.color.white
            3 -> android.R.color.white
            else -> android.R.color.black
        }

        // Ranks outside 1 to 3 map to null, which clears any medal background left over from a
        // recycled row.
        rankTextView.background = when (user.rank) {
            1 -> R.drawable.circle_gradation_gold
            2 -> R.drawable.circle_gradation_silver
            3 -> R.drawable.circle_gradation_bronze
            else -> null
        }?.let {
            ContextCompat.getDrawable(view.context, it)
        }

        // The no-rank anchor icon shows only for an anchor user who has no rank.
        anchorNoRankIconView.setVisible(null == user.rank && user.isAnchorUser)

        userNameView.text = user.name
        // A resource id of 0 removes the end drawable, so only anchor users show the official
        // icon.
        val anchorIconRes = when {
            user.isAnchorUser -> R.drawable.ic_official_pink_16
            else -> 0
        }
        userNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, anchorIconRes, 0)

        rankTextView.setTextColor(ContextCompat.getColor(view.context, textRes))
        userNameView.setTextColor(ContextCompat.getColor(view.context, nameTextColor))
        // A null rank shows as empty text rather than "null".
        rankTextView.text = if (user.rank == null) "" else user.rank.toString()
    }

    fun bind(rankingDetailUserViewData: RankingDetailUserViewData) {
        userIconView.loadCircleImage(
            imageUrl = rankingDetailUserViewData.rankingUser.profileImageUrl,
            placeholderResId = R.drawable.ic_profile_40dp
        )
        setRankingView(rankingDetailUserViewData.rankingUser)
        // A null score is shown as the hyphen string. Score 1234 is shown as "1234".
        val count = rankingDetailUserViewData.rankingUser.score?.toString()
            ?: view.context.getString(R.string.hyphen_with_space)
        stepCountView.text = count
    }

    companion object {
        fun create(parent: ViewGroup): RankingUserViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            return RankingUserViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.view_ranking_user,
                        parent,
                        false
                )
            )
        }
    }
}
