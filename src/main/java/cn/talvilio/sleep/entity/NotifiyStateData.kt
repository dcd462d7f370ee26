/*
 * A mutable holder for a notification setting. The init block copies the constructor values into
 * var fields, and notifiyState is 0 when it is omitted.
 */
package cn.talvilio.sleep.entity

class NotifiyStateData(
    notifiyType: Int,
    startTime: Long,
    endTime: Long,
    selectMin: Int,
    notifiyState: Int = 0
) {
    var notifiyType = 0
    var startTime: Long = 0
    var endTime: Long = 0
    var selectMin = 0
    var notifiyState = 0

    init {
        this.notifiyType = notifiyType
        this.startTime = startTime
        this.endTime = endTime
        this.selectMin = selectMin
        this.notifiyState = notifiyState
    }
}
