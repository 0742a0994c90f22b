/*
 * Wraps a list of MyMenstruationData entries as one value.
 */
package jp.co.lanvonor.fincapp.domain.model.menstruation

data class MyMenstruationDataSet(
    val menstruationDataSet: List<MyMenstruationData>
)
