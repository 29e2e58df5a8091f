// Forge console stand-in: loads the part as Forge does, then plays one player's commands in a flat world.
package net.minecraftforge.console;

import com.google.gson.Gson;
import com.mojang.blaze3d.platform.InputConstants;
import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import org.lwjgl.glfw.GLFW;

public final class Console {
  private static final Minecraft MC = Minecraft.m_91087_();
  private static ServerLevel level;
  private static ServerPlayer player;
  private static LocalPlayer client;
  private static double mouseX, mouseY;
  private static List<String> hud = List.of();
  public static void main(String[] args) throws Exception {
    start();
    BufferedReader in = new BufferedReader(args.length > 0 ? new FileReader(args[0]) : new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) command(line);
  }
  /** Loads the part once per process, then joins a new flat world with a new player; tests call it too. */
  public static void start() throws Exception {
    if (level == null) {
      System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
      System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "warn");
      System.setProperty("org.slf4j.simpleLogger.showThreadName", "false");
      System.setProperty("org.slf4j.simpleLogger.showShortLogName", "true");
      load();
    }
    Map<BlockPos, BlockState> blocks = new HashMap<>();
    Inventory inventory = new Inventory();
    player = new ServerPlayer(level = new ServerLevel(blocks), inventory);
    MC.f_91074_ = client = new LocalPlayer(MC.f_91073_ = new ClientLevel(blocks), inventory, player);
    MC.f_91080_ = null;
    MC.f_91077_ = null;
    for (Player p : List.of(player, client)) { p.x = p.z = 0.5; p.y = 64; p.yRot = 180; }
    p("world: flat, player at 0 64 0 facing north");
  }
  /** One player command, as read from a session line. */
  public static void command(String line) {
    if ((line = line.replaceAll("#.*", "").trim()).isEmpty()) return;
    p("> " + line);
    try {
      run(line.split("\\s+"));
    } catch (Exception e) {
      p("error: " + e);
    }
    drawHud();
  }
  public static ServerLevel level() { return level; }
  public static ServerPlayer player() { return player; }
  /** As Forge starts: mods.toml, the @Mod class, its subscribers, registration, client setup. */
  private static void load() throws Exception {
    ClassLoader cl = Console.class.getClassLoader();
    URL toml = Objects.requireNonNull(cl.getResource("META-INF/mods.toml"), "no META-INF/mods.toml");
    Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
    String modId = m.find() ? m.group(1) : "";
    for (String ns : new String[]{"minecraft", modId}) {
      URL lang = cl.getResource("assets/" + ns + "/lang/en_us.json");
      if (lang != null) try (Reader r = new InputStreamReader(lang.openStream())) {
        new Gson().<Map<String, String>>fromJson(r, Map.class).forEach(MutableComponent.LANG::put);
      }
    }
    Path root = Path.of(toml.toURI()).getParent().getParent();
    List<Class<?>> classes = new ArrayList<>();
    try (Stream<Path> files = Files.walk(root)) {
      for (Path f : files.filter(f -> f.toString().endsWith(".class")).toList()) {
        String name = root.relativize(f).toString().replace(File.separatorChar, '.');
        classes.add(Class.forName(name.substring(0, name.length() - 6), false, cl));
      }
    }
    Blocks.f_50016_.m_49966_();
    IEventBus modBus = new IEventBus();
    Class<?> mod = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
        .findFirst().orElseThrow(() -> new IllegalStateException("no @Mod class for '" + modId + "'"));
    p("constructing " + mod.getName());
    mod.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
    for (Class<?> c : classes) {
      Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
      if (s == null || !List.of(s.value()).contains(Dist.CLIENT) || !s.modid().isEmpty() && !s.modid().equals(modId)) continue;
      (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
      p("subscriber " + c.getSimpleName() + " on the " + s.bus() + " bus");
    }
    // Only these four registries get a RegisterEvent here, while Forge posts one for every
    // registry.
    for (String r : new String[]{"block", "item", "menu", "creative_mode_tab"}) modBus.post(new RegisterEvent(IForgeRegistry.of(r)));
    FMLClientSetupEvent setup = new FMLClientSetupEvent();
    modBus.post(setup);
    setup.work.forEach(Runnable::run);
    IForgeRegistry<CreativeModeTab> tabs = IForgeRegistry.of("creative_mode_tab");
    for (CreativeModeTab t : tabs)
      p("creative tab " + tabs.getKey(t) + " \"" + t.title.getString() + "\" icon " + t.icon.get().m_41720_() + ": " + t.items());
  }
  private static void run(String[] a) throws Exception {
    Inventory inv = player.m_150109_();
    switch (a[0]) {
      case "setblock" -> {
        Block b = Objects.requireNonNull(ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse(a[4])), "unknown block");
        BlockState s = b.m_49966_();
        for (int i = 5; i < a.length; i++) {
          String[] kv = a[i].split("=", 2);
          s = s.set(Objects.requireNonNull(b.f_49792_.m_61081_(kv[0]), "no property " + kv[0]), kv[1]);
        }
        level.m_7731_(pos(a, 1), s, 3);
      }
      case "give" -> {
        Item item = Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(a[1])), "unknown item");
        int i = a.length > 2 && a[2].matches("\\d+") ? 3 : 2, slot = IntStream.range(0, 36).filter(j -> inv.items[j].m_41619_()).findFirst().orElseThrow();
        ItemStack stack = new ItemStack(item, i == 3 ? Integer.parseInt(a[2]) : 1);
        for (; i < a.length; i++) putTag(stack.m_41784_(), a[i]);
        inv.items[slot] = stack;
        p("slot " + slot + ": " + stack);
      }
      case "select" -> inv.selected = Integer.parseInt(a[1]);
      case "use" -> use(pos(a, 1), a.length > 4 ? Direction.valueOf(a[4].toUpperCase()) : Direction.UP);
      case "useitem" -> {
        if (inv.m_36056_().m_41619_()) { p("nothing in hand"); return; }
        InteractionResultHolder<ItemStack> r = inv.m_36056_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        inv.items[inv.selected] = r.object();
        p("-> " + r.result());
      }
      case "tick" -> {
        for (int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; n > 0; n--)
          for (TickEvent.Phase ph : TickEvent.Phase.values()) {
            post(new TickEvent.ServerTickEvent(ph));
            post(new TickEvent.ClientTickEvent(ph));
          }
      }
      case "sneak" -> player.shift = client.shift = a[1].equals("on");
      case "creative" -> player.creative = client.creative = a[1].equals("on");
      case "look" -> MC.f_91077_ = a[1].equals("none") ? null : new BlockHitResult(Direction.UP, pos(a, 1));
      case "show" -> {
        BlockPos p = pos(a, 1);
        BlockState s = level.m_8055_(p);
        AABB b = s.m_60734_().m_5940_(s, level, p, null).box;
        p(s + " light " + level.m_45517_(LightLayer.BLOCK, p) + " shape " + px(b.f_82288_, b.f_82289_, b.f_82290_) + ".." + px(b.f_82291_, b.f_82292_, b.f_82293_));
      }
      case "inv" -> {
        for (int i = 0; i < inv.items.length; i++) {
          ItemStack s = inv.items[i];
          if (s.m_41619_()) continue;
          p((i == inv.selected ? "*" : " ") + "slot " + i + ": " + s);
          List<Component> tips = new ArrayList<>();
          s.m_41720_().m_7373_(s, MC.f_91073_, tips, TooltipFlag.NORMAL);
          tips.forEach(t -> p("     " + t.getString()));
        }
      }
      case "screen" -> {
        p(screen().getClass().getSimpleName() + " \"" + screen().f_96539_.getString() + "\", mouse at " + (int) mouseX + "," + (int) mouseY);
        screen().m_88315_(new GuiGraphics(null), (int) mouseX, (int) mouseY, 0);
      }
      case "press" -> {
        AbstractWidget w = screen().widgets.get(Integer.parseInt(a[1]));
        click(w.x + w.width / 2.0, w.y + w.height / 2.0, 0);
      }
      case "type" -> {
        EditBox box = (EditBox) screen().widgets.get(Integer.parseInt(a[1]));
        screen().m_7522_(box);
        box.m_94144_(String.join(" ", List.of(a).subList(2, a.length)));
      }
      case "key" -> screen().m_7933_(Integer.parseInt(a[1]), 0, 0);
      case "mouse" -> click(Double.parseDouble(a[1]), Double.parseDouble(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 0);
      case "close" -> screen().m_7379_();
      case "render" -> LevelRenderer.renderFrame();
      case "scroll" -> scroll(Double.parseDouble(a[1]), a.length > 2 && a[2].equals("alt"));
      default -> p("unknown command: " + a[0]);
    }
  }
  /** As the game does: the block's use first (unless sneaking with something in hand), then the item's. */
  private static void use(BlockPos pos, Direction face) {
    ItemStack stack = player.m_21205_();
    BlockState state = level.m_8055_(pos);
    BlockHitResult hit = new BlockHitResult(face, pos);
    InteractionResult r = InteractionResult.PASS;
    // Only the main hand counts here; Minecraft also skips the block's use when the sneaking
    // player holds something in the off hand.
    if (!player.m_6144_() || stack.m_41619_()) r = state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, hit);
    if (r != InteractionResult.SUCCESS && r != InteractionResult.CONSUME && !stack.m_41619_())
      r = stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    p("-> " + r);
  }
  /** The wheel goes to an open screen, else to the world event; uncanceled, it moves the hotbar selection. */
  private static void scroll(double delta, boolean alt) {
    if (alt) InputConstants.HELD.add(GLFW.GLFW_KEY_LEFT_ALT);
    try {
      if (MC.f_91080_ != null) MC.f_91080_.m_6050_(mouseX, mouseY, delta);
      else if (!post(new InputEvent.MouseScrollingEvent(delta))) {
        Inventory inv = player.m_150109_();
        p("hotbar slot " + (inv.selected = Math.floorMod(inv.selected - (int) Math.signum(delta), 9)));
      }
    } finally {
      InputConstants.HELD.clear();
    }
  }
  private static void click(double x, double y, int button) {
    Screen s = screen();
    s.m_6375_(mouseX = x, mouseY = y, button);
    s.m_6348_(x, y, button);
  }
  /** The HUD is drawn after every command; its text is printed when it changes. */
  private static void drawHud() {
    List<String> lines = new ArrayList<>();
    post(new RenderGuiEvent.Post(MC.m_91268_(), new GuiGraphics(lines)));
    if (lines.equals(hud)) return;
    p((hud = lines).isEmpty() ? "hud cleared" : "hud:");
    lines.forEach(l -> p("  " + l));
  }
  private static void putTag(CompoundTag tag, String pair) {
    String[] kv = pair.split("=", 2), path = kv[0].split("\\.");
    for (int i = 0; i < path.length - 1; i++) {
      if (!tag.m_128441_(path[i])) tag.m_128365_(path[i], new CompoundTag());
      tag = tag.m_128469_(path[i]);
    }
    String v = kv[1];
    tag.m_128365_(path[path.length - 1], v.matches("-?\\d+") ? IntTag.m_128679_(Integer.parseInt(v))
        : v.matches("-?\\d+L") ? LongTag.valueOf(Long.parseLong(v.substring(0, v.length() - 1)))
        : v.matches("true|false") ? ByteTag.valueOf(v.equals("true"))
        : v.startsWith("[") ? Stream.of(v.substring(1, v.length() - 1).split(",")).<Tag>map(n -> IntTag.m_128679_(Integer.parseInt(n)))
            .collect(Collectors.toCollection(ListTag::new)) : StringTag.valueOf(v));
  }
  private static Screen screen() { return Objects.requireNonNull(MC.f_91080_, "no screen open"); }
  private static boolean post(Event e) { return MinecraftForge.EVENT_BUS.post(e); }
  private static void p(Object o) { System.out.println(o); }
  private static String px(double x, double y, double z) { return Math.round(x * 16) + "," + Math.round(y * 16) + "," + Math.round(z * 16); }
  private static BlockPos pos(String[] a, int i) { return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2])); }
}
