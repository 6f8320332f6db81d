/*
 * List item model with no fields, so only its type carries meaning.
 */
package com.torlenor.xiaoju.customer.viewmodel;

import com.solnevel.beyond.core.IModel;

public class StoreListHeadModel implements IModel {
}
