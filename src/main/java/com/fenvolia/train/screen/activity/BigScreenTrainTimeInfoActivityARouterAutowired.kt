/*
 * Fills BigScreenTrainTimeInfoActivity's timeTableService with the ITimeTableService that ARouter
 * finds at /time/PassePartServiceImpl.
 */
package com.fenvolia.train.screen.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.timetable.service.ITimeTableService

class `BigScreenTrainTimeInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than a BigScreenTrainTimeInfoActivity fails this cast; the nullable
        // cast further down lets timeTableService stay null when navigation finds nothing.
        val substitute = target as BigScreenTrainTimeInfoActivity
        substitute.timeTableService = ARouter.getInstance().build("/time/PassePartServiceImpl").navigation() as ITimeTableService?
    }
}
