/*
 * Callback type that receives an Event through its single handle method.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc;

public interface NecLspfSvcEventHandler {
    void handle(Event event);
}
