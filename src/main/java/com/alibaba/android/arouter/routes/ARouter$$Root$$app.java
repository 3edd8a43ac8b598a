package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/** Root loader for the app module. **/
@SuppressWarnings("unchecked")
public class ARouter$$Root$$app implements IRouteRoot {
    /**
     * Load routes to input
     * @param routes input
     */
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Maps group name to its loader class; the group's routes are only added when that class's
        // loadInto runs, not here.
        routes.put("hhjt", ARouter$$Group$$hhjt.class);
    }
}
