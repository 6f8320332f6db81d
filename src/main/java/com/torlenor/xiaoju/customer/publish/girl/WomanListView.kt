/*
 * Contract for the view side of a paging list whose requests are WomanListRequest values.
 */
package com.torlenor.xiaoju.customer.publish.girl

import com.solnevel.beyond.view.BasePagingListView

interface WomanListView : BasePagingListView<WomanListRequest>
