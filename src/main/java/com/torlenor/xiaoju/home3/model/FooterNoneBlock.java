/*
 * IModel with no fields, so only its type can tell it apart.
 */
package com.torlenor.xiaoju.home3.model;

import com.solnevel.beyond.core.IModel;

public class FooterNoneBlock implements IModel {
}
