package com.quavizo.app.core.data.model.transfer;

/**
 * The number of transfers shown above the transfer list.
 */
public class TransferCountVo {
    private int transferCount;

    public TransferCountVo(int transferCount) {
        this.transferCount = transferCount;
    }

    public int getTransferCount() {
        return transferCount;
    }
}
