// Stand-in for the payment SDK's network constants: the result words that mean "not final yet".
package com.payu.socketverification.util;

import java.util.Arrays;
import java.util.List;

public final class PayUNetworkConstant {
    public static final List<String> PENDING_STATUS_LIST = Arrays.asList("pending", "in_progress");
}
