/*
 * Bootstraps the mod. The constructor wires up entity type registration, entity event hooks,
 * network setup and two Forge game-bus listeners. A client-only nested handler registers the
 * operator renderer and, on each client tick, drives fake-player animation. When the server is
 * about to start, it passes the server to the template data manager.
 */
package mod.cdv.tnpc;

import java.util.logging.Logger;

import mod.cdv.tnpc.client.FakePlayerPlayerAnimatorEvent;
import mod.cdv.tnpc.client.render.AutoGunOperatorRenderer;
import mod.cdv.tnpc.data.TemplateDataManager;
import mod.cdv.tnpc.entity.AutoGunOperator;
import mod.cdv.tnpc.entity.EntityEvents;
import mod.cdv.tnpc.entity.EntityRegistry;
import mod.cdv.tnpc.network.NetworkManager;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(TNPC.MODID)
public class TNPC {
    public static final String MODID = "tacznpcs";
    private static final Logger LOGGER = Logger.getLogger(MODID);

    public TNPC() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Deferred entity types attach to the mod bus, which Forge fires during mod loading, not
        // to the game event bus.
        EntityRegistry.ENTITY_TYPES.register(modBus);
        EntityEvents.init(modBus);

        // Registering the instance lets Forge pick up its @SubscribeEvent instance methods, here
        // serverLoading.
        MinecraftForge.EVENT_BUS.register(this);
        // clientTick has no @SubscribeEvent, so the class-level mod-bus subscription does not
        // cover it; it is hooked onto the game bus explicitly, which is where tick events fire.
        MinecraftForge.EVENT_BUS.addListener(ClientEventHandler::clientTick);

        NetworkManager.register();
    }

    @SubscribeEvent
    public void serverLoading(ServerAboutToStartEvent evt) {
        // Runs before the server starts, handing TemplateDataManager the server instance.
        TemplateDataManager.init(evt.getServer());
    }

    // entity renderer
    @Mod.EventBusSubscriber(modid = TNPC.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class ClientEventHandler {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(AutoGunOperator.NPC_TYPE, AutoGunOperatorRenderer::new);
        }

        public static void clientTick(TickEvent.ClientTickEvent evt) {
            // Acts once per tick, in the START phase only; the playeranimator check keeps
            // FakePlayerPlayerAnimatorEvent, which uses that library's classes, from running when
            // the library is absent.
            if (evt.phase == TickEvent.Phase.START && ModList.get().isLoaded("playeranimator")) {
                FakePlayerPlayerAnimatorEvent.animateTick();
            }
        }
    }
}
