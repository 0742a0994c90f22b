/*
 * Marker interface with no methods; implementing it only tags a type as this kind.
 */
package jp.co.lanvonor.fincapp.ui.mydata.menstruation;

public interface MyMenstruationDataUIItem {
}
