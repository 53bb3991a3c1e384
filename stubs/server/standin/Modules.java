/*
 * Part of the stand-in backend (see StandInServer): the list of modules, one a part of the app, each
 * registering the endpoints that part calls.
 */
package standin;

final class Modules {
    private Modules() {
    }

    static void registerAll(StandInServer server) {
        standin.modules.AccountModule.register(server);
        standin.modules.TicketModule.register(server);
        standin.modules.TicketOrders.register(server);
        standin.modules.StartModule.register(server);
        standin.modules.CardModule.register(server);
        standin.modules.GoodModule.register(server);
        standin.modules.TicketOrders.registerCancel(server);
        standin.modules.HomeModule.register(server);
        standin.modules.TripsModule.register(server);
        standin.modules.RobModule.register(server);
        standin.modules.HotelModule.register(server);
        standin.modules.HotelRooms.register(server);
    }
}
