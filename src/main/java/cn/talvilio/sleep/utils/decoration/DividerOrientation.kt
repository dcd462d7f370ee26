/*
 * Lists three divider layouts: vertical, horizontal and grid.
 */
package cn.talvilio.sleep.utils.decoration

enum class DividerOrientation{
    VERTICAL,HORIZONTAL,GRID
}
