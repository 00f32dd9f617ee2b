// Stand-in for the game and its loaders: loads MelviRia as Fabric, Forge or NeoForge would,
// plants its builder trees in a small world and ticks their leaves by day and by night.
package net.minecraft;

import com.google.gson.*;
import com.melviria.*;

import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.*;
import org.spongepowered.asm.mixin.injection.Inject;

public final class GameRun {
	private static final BusGroup FORGE_BUS = new BusGroup();
	private static final IEventBus NEOFORGE_BUS = BusBuilder.builder().build();
	private static final LeavesBlock LEAVES = new LeavesBlock();

	public static void main(String[] args) throws Exception {
		String loader = args.length > 0 ? args[0] : "fabric";
		load(loader);
		System.out.println("feature types: " + BuiltInRegistries.FEATURE_TYPE.keySet());
		packs(loader, PackType.SERVER_DATA).forEach(pack -> System.out.println("server data pack: " + pack));
		if (!loader.equals("fabric")) {
			System.out.println("client resource packs: " + packs(loader, PackType.CLIENT_RESOURCES).size());
		}
		RandomSource random = RandomSource.create(1);
		ServerLevel level = world();
		Feature tree = BuiltInRegistries.FEATURE_TYPE.getValue(Identifier.parse("melviria:template_tree"))
				.decode(JsonParser.parseString("{\"templates\": [\"melviria:small_oak\"]}").getAsJsonObject());
		int stood = 0;
		int[][] spots = {{0, 0}, {2, 1}, {9, 0}, {8, 3}, {-9, 4}, {0, -9}};
		for (int[] spot : spots) {
			stood += tree.place(level, new ChunkGenerator(), random, new BlockPos(spot[0], 64, spot[1])) ? 1 : 0;
		}
		System.out.println("trees: " + stood + " stood, " + (spots.length - stood) + " refused; ground cover: "
				+ count(level.blocks.entrySet().stream().filter(block -> block.getKey().getY() == 64
						&& !block.getValue().is(Blocks.OAK_LOG)).map(block -> block.getValue().getBlock())));
		weave();
		for (boolean night : new boolean[] {false, true}) {
			System.out.println((night ? "night" : "day") + " particles: " + count(particles(level, night, random, 20).stream()));
		}
	}

	/** Starts the mod as the loader would (Fabric by its entrypoint), then fires registration. */
	public static void load(String loader) throws Exception {
		switch (loader) {
			case "fabric" -> {
				for (JsonElement main : json("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray("main")) {
					((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
				}
			}
			case "forge" -> {
				new MelviRiaForge(new FMLJavaModLoadingContext(FORGE_BUS));
				FORGE_BUS.post(FORGE_BUS);
			}
			case "neoforge" -> {
				new MelviRiaNeoForge(NEOFORGE_BUS);
				NEOFORGE_BUS.post(new RegisterEvent());
			}
			default -> throw new IllegalArgumentException("fabric, forge or neoforge, not " + loader);
		}
	}

	/** The packs that the loader's pack discovery offers for this type. */
	public static List<Pack> packs(String loader, PackType type) {
		List<Pack> packs = new ArrayList<>(loader.equals("fabric") ? ResourceManagerHelper.PACKS : List.of());
		if (loader.equals("forge")) {
			net.minecraftforge.event.AddPackFindersEvent.BUS.post(
					new net.minecraftforge.event.AddPackFindersEvent(type, source -> source.loadPacks(packs::add)));
		} else if (loader.equals("neoforge")) {
			NEOFORGE_BUS.post(new net.neoforged.neoforge.event.AddPackFindersEvent(type, source -> source.loadPacks(packs::add)));
		}
		return packs;
	}

	/** Grass on dirt with its surface at y 63, and a 5x7x5 oak template, melviria:small_oak. */
	public static ServerLevel world() {
		Map<BlockPos, BlockState> oak = new HashMap<>();
		for (int i = 0; i < 5 * 7 * 5; i++) {
			int x = i % 5;
			int y = i / 25;
			int z = i / 5 % 5;
			boolean crown = y >= 4 && Math.abs(x - 2) + Math.abs(z - 2) <= (y == 6 ? 0 : 2);
			oak.put(new BlockPos(x, y, z),
					(x == 2 && z == 2 && y < 6 ? Blocks.OAK_LOG : crown ? Blocks.OAK_LEAVES : Blocks.AIR).defaultBlockState());
		}
		ServerLevel level = new ServerLevel(new MinecraftServer(new StructureTemplateManager(
				Map.of(Identifier.parse("melviria:small_oak"), new StructureTemplate(new Vec3i(5, 7, 5), oak)))));
		for (int x = -12; x <= 12; x++) {
			for (int z = -12; z <= 12; z++) {
				level.setBlock(new BlockPos(x, 62, z), Blocks.DIRT.defaultBlockState(), 2);
				level.setBlock(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.defaultBlockState(), 2);
			}
		}
		return level;
	}

	/** Weaves the client mixins of melviria.mixins.json at the head of LeavesBlock.animateTick. */
	public static void weave() throws Exception {
		JsonObject config = json("melviria.mixins.json");
		for (JsonElement name : config.getAsJsonArray("client")) {
			Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
			String parent = Type.getInternalName(mixin);
			// Mixin merges the handlers into the target; here they run on a bare subclass of the mixin.
			ClassWriter writer = new ClassWriter(0);
			writer.visit(Opcodes.V17, Opcodes.ACC_PUBLIC, parent + "$Woven", null, parent, null);
			MethodVisitor init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
			init.visitVarInsn(Opcodes.ALOAD, 0);
			init.visitMethodInsn(Opcodes.INVOKESPECIAL, parent, "<init>", "()V", false);
			init.visitInsn(Opcodes.RETURN);
			init.visitMaxs(1, 1);
			Object self = MethodHandles.privateLookupIn(mixin, MethodHandles.lookup())
					.defineClass(writer.toByteArray()).getConstructor().newInstance();
			for (Method handler : mixin.getDeclaredMethods()) {
				Inject inject = handler.getAnnotation(Inject.class);
				// Only injections at HEAD of animateTick are hooked, each run with the arguments
				// and a CallbackInfo on every leaf tick. Mixin applies every injection a mixin
				// declares, at whatever target and point it names.
				if (inject != null && List.of(inject.method()).contains("animateTick") && inject.at()[0].value().equals("HEAD")) {
					handler.setAccessible(true);
					LeavesBlock.HEAD.add(arguments -> {
						try {
							handler.invoke(self, arguments);
						} catch (ReflectiveOperationException e) {
							// A handler's exception arrives wrapped in InvocationTargetException
							// and leaves as IllegalStateException, whereas a handler merged by
							// Mixin throws straight out of animateTick.
							throw new IllegalStateException(e);
						}
					});
				}
			}
		}
	}

	/** The particles of these client animation ticks of every leaf block, by day or by night. */
	public static List<String> particles(Level level, boolean night, RandomSource random, int ticks) {
		level.night = night;
		level.particles.clear();
		for (int tick = 0; tick < ticks; tick++) {
			// Every oak leaf block is ticked once per pass, while the game ticks random positions
			// around the player, so the rates here are per leaf per tick.
			level.blocks.forEach((pos, state) -> {
				if (state.is(Blocks.OAK_LEAVES)) {
					LEAVES.animateTick(state, level, pos, random);
				}
			});
		}
		return level.particles;
	}

	/** The folder holding descriptor, if that names the mod id. */
	public static Optional<Path> modRoot(String descriptor, String id) {
		try {
			URL url = GameRun.class.getClassLoader().getResource(descriptor);
			Path root = url == null ? null : Path.of(url.toURI());
			// The descriptor only has to contain the quoted id somewhere in its text, whereas
			// Fabric Loader reads the id field itself.
			if (root == null || !Files.readString(root).contains("\"" + id + "\"")) {
				return Optional.empty();
			}
			// For /mods/res/fabric.mod.json, three names less the descriptor's one leave mods/res,
			// which is then resolved back onto the root /.
			return Optional.of(root.getRoot().resolve(root.subpath(0, root.getNameCount() - descriptor.split("/").length)));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static JsonObject json(String resource) throws Exception {
		try (InputStreamReader reader = new InputStreamReader(GameRun.class.getClassLoader().getResourceAsStream(resource))) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	private static Map<String, Long> count(Stream<?> items) {
		return items.collect(Collectors.groupingBy(String::valueOf, TreeMap::new, Collectors.counting()));
	}
}
