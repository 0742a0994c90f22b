package jp.co.lanvonor.fincapp.domain.model

/**
 * The slot a weight is recorded in: [value] is the server's weight-time id (m_weight_time_id in a
 * deep link), [position] the slot's index in the weight form's spinner.
 */
enum class WeightPostTime(val value: Int, val position: Int) {
    MORNING(1, 0),
    NIGHT(2, 1)
}
