/*
 * Builds the order machine's menu: five take-only order slots, then 27 player-inventory slots and
 * 9 hotbar slots, plus five synced values. On the client the handler gets an empty 5-slot
 * inventory and 5-value delegate, and the values arrive from the server. Taking an order clears
 * the other four offers. On the server it also tags the order with the machine's id, position and
 * dimension and emits an ACCEPTED event. Non-delivery orders also spawn an NPC, and each tagged
 * order is logged on the machine. Buttons 1 and 2 pass through to the block entity's upgrade and
 * on/off methods.
 */
package cn.dalsatia.ordertocook.screen;

import cn.dalsatia.ordertocook.api.OrderLifecycleApi;
import cn.dalsatia.ordertocook.block.entity.OrderMachineBlockEntity;
import cn.dalsatia.ordertocook.core.NormalOrderNpcManager;
import cn.dalsatia.ordertocook.registry.ModScreenHandlers;
import cn.dalsatia.ordertocook.util.DataCompat;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class OrderMachineScreenHandler extends class_1703 {
    /**
     * Either the block entity or, on the client, a plain 5-slot inventory; the casts below only
     * act when it is the block entity.
     */
    private final class_1263 inventory;
    /**
     * Value layout: 0 progress, 1 level, 2 active flag, 3 benefit level, 4 cooldown seconds.
     */
    private final class_3913 propertyDelegate;

    public OrderMachineScreenHandler(int syncId, class_1661 playerInventory) {
        // Client-side entry: the unused buffer argument leads to the placeholder inventory and
        // delegate.
        this(syncId, playerInventory, (Object) null);
    }

    public OrderMachineScreenHandler(int syncId, class_1661 playerInventory, Object buf) {
        this(syncId, playerInventory, new class_1277(5), new class_3919(5));
    }

    public OrderMachineScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 delegate) {
        super(ModScreenHandlers.ORDER_MACHINE_SCREEN_HANDLER, syncId);
        // Requires at least five inventory slots; the order slots below index 0..4 directly.
        method_17359(inventory, 5);
        this.inventory = inventory;
        inventory.method_5435(playerInventory.field_7546);
        this.propertyDelegate = delegate;

        // 添加机器槽位（5个槽位，水平排布，槽位y=35）
        this.method_7621(new OrderSlot(inventory, 0, 8, 35));    // 第一个槽位在x=8
        this.method_7621(new OrderSlot(inventory, 1, 44, 35));   // 第二个槽位在x=44
        this.method_7621(new OrderSlot(inventory, 2, 80, 35));   // 第三个槽位在x=80
        this.method_7621(new OrderSlot(inventory, 3, 116, 35)); // 第四个槽位在x=116
        this.method_7621(new OrderSlot(inventory, 4, 152, 35));  // 第五个槽位在x=152

        // 添加玩家物品栏槽位
        addPlayerInventory(playerInventory);

        // 添加玩家快捷栏槽位
        addPlayerHotbar(playerInventory);

        // 添加数据同步
        this.method_17360(delegate);
    }
    

    
    public int getProgress() {
        return propertyDelegate.method_17390(0);
    }
    
    public int getLevel() {
        return propertyDelegate.method_17390(1);
    }

    /**
     * 读取 benefit 等级；读取失败时回退到机器等级。
     */
    public int getBenefitLevel() {
        try {
            return propertyDelegate.method_17390(3);
        } catch (Throwable t) {
            return getLevel();
        }
    }
    
    public boolean isActive() {
        // Any non-zero value counts as active.
        return propertyDelegate.method_17390(2) != 0;
    }

    /**
     * 获取下一单冷却秒数（服务端同步到客户端），至少为 1。
     */
    public int getCooldownSeconds() {
        try {
            int intervalSec = propertyDelegate.method_17390(4);
            // A synced 0 or a negative value shows as 1 second.
            return Math.max(1, intervalSec);
        } catch (Throwable t) {
            // 默认回退：600 秒
            return 600;
        }
    }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        // 约定：按钮 1 -> 升级；按钮 2 -> 开关切换
        if (id == 1 && this.inventory instanceof OrderMachineBlockEntity be) {
            // Pattern matching makes this a no-op on the client placeholder, falling through to
            // the default handling.
            return be.tryUpgrade(player);
        }
        if (id == 2 && this.inventory instanceof OrderMachineBlockEntity be) {
            return be.tryToggleActive(player);
        }
        return super.method_7604(player, id);
    }
    
    /**
     * Player slots (index 5 and up) never move into the machine. With a free player slot, an
     * order stack first passes through the take hook, which clears the other four slots and records
     * the acceptance. It is then moved into slots 5..end, starting from the last.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        class_1799 newStack = class_1799.field_8037;
        // Slots 0..4 are the machine, 5..31 the player inventory and 32..40 the hotbar.
        class_1735 slot = this.field_7761.get(invSlot);
        
        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            
            // 玩家物品栏不能快速移入机器槽位
            if (invSlot >= 5) {
                return class_1799.field_8037;
            }
            // 从机器槽位领取：玩家物品栏有空位时，对副本执行领取逻辑后移入玩家物品栏
            if (player.method_31548().method_7376() < 0) {
                return class_1799.field_8037;
            }
            // Runs the take hook on the copy, so the tags written there land on the stack that
            // reaches the player.
            slot.method_7667(player, newStack);
            // Searching from the last slot fills the hotbar (32..40) before the main inventory.
            if (!this.method_7616(newStack, 5, this.field_7761.size(), true)) {
                return class_1799.field_8037;
            }
            // The machine slot is emptied whole; an order stack is not split between the machine
            // and the player.
            slot.method_53512(class_1799.field_8037);
            
            if (originalStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        
        return newStack;
    }
    
    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }
    
    // 添加玩家物品栏
    private void addPlayerInventory(class_1661 playerInventory) {
        // 玩家物品栏y=84，快捷栏y=142
        for (int i = 0; i < 3; ++i) { // 行
            for (int l = 0; l < 9; ++l) { // 列
                // Player inventory indices start at 9 because 0..8 are the hotbar; row 1, column 2
                // gives index 20 at (44, 102).
                this.method_7621(new class_1735(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
            }
        }
    }
    
    // 添加玩家快捷栏
    private void addPlayerHotbar(class_1661 playerInventory) {
        // 快捷栏位置y=142
        for (int i = 0; i < 9; ++i) { // 列
            // Hotbar index equals the column, all on one row 18 pixels per column.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }
    
    // 自定义槽位类，实现仅允许领取（取出），禁止放入
    private class OrderSlot extends class_1735 {
        public OrderSlot(class_1263 inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }
        
        @Override
        public boolean method_7680(class_1799 stack) {
            // 禁止向槽位放入物品
            return false;
        }
        
        @Override
        public void method_7667(class_1657 player, class_1799 stack) {
            // The slot clearing below runs on both sides, so each side shows only the taken order.
            super.method_7667(player, stack);
            
            // 清空其余槽位（因为只能选择一个订单）
            for(int i = 0; i < 5; i++) {
                if (i != this.method_34266()) {
                    OrderMachineScreenHandler.this.inventory.method_5447(i, class_1799.field_8037);
                }
            }
            
            // 服务器侧记录接单
            if (OrderMachineScreenHandler.this.inventory instanceof OrderMachineBlockEntity be) {
                // Tagging, events, NPC spawning and logging happen only when the world is not the
                // client.
                if (!player.method_37908().field_9236) {
                    be.onOrderAccepted();
                    // 复制领取的订单物品的NBT
                    // When the copy is null, none of the steps below run: no tagging, event, NPC
                    // or log.
                    class_2487 nbt = DataCompat.copy(stack);
                    // 无论此单是否为配送单，都为其写入机器信息（机器号 + 机器坐标 + 维度）
                    if (nbt != null) {
                        int idToUse = be.getMachineId();
                        if (player.method_37908() instanceof class_3218 serverWorld) {
                            // On a server world the id comes from ensureMachineId instead of the
                            // stored getMachineId value.
                            idToUse = be.ensureMachineId(serverWorld);
                        }
                        nbt.method_10569("order_machine.id", idToUse);
                        // Store machine position as long (BlockPos.asLong)
                        nbt.method_10544("order_machine.pos_long", be.method_11016().method_10063());
                        if (player.method_37908() instanceof class_3218 serverWorld) {
                            nbt.method_10582("order_machine.dimension", serverWorld.method_27983().method_29177().toString());
                        }
                        // 如果是配送单且有 delivery_pos 而无 delivery_dist，计算到机器的水平距离
                        if (nbt.method_10577("Delivery") && nbt.method_10545("delivery_pos") && !nbt.method_10545("delivery_dist")) {
                            class_2487 dp = nbt.method_10562("delivery_pos");
                            int tx = dp.method_10550("x");
                            int tz = dp.method_10550("z");
                            int dx = tx - be.method_11016().method_10263();
                            int dz = tz - be.method_11016().method_10260();
                            int dist = (int)Math.round(Math.sqrt(dx*dx + dz*dz));
                            nbt.method_10569("delivery_dist", dist);
                        }
                        // Order_Type 不为 1 时记为 0
                        if (!nbt.method_10545("Order_Type") || nbt.method_10550("Order_Type") != 1) {
                            nbt.method_10569("Order_Type", 0);
                        }
                        // Writes the tags back before the event so listeners see the tagged stack.
                        DataCompat.set(stack, nbt);
                        // 统一事件：已接单
                        if (player.method_37908() instanceof class_3218 serverWorld) {
                            OrderLifecycleApi.emit(OrderLifecycleApi.Type.ACCEPTED, serverWorld, player, stack);
                        }

                        // 如果该单不是外卖单，则在服务器侧生成 NPC
                        boolean delivery = nbt.method_10577("Delivery");
                        String orderId = nbt.method_10558("OrderId");
                        if (!delivery && player.method_37908() instanceof class_3218 serverWorld) {
                            String customer = nbt.method_10558("CustomerName");
                            // Absent expiry keys are passed as -1.
                            long expiryTick = nbt.method_10545("ExpiryTick") ? nbt.method_10537("ExpiryTick") : -1L;
                            long expirySys = nbt.method_10545("ExpiryTime") ? nbt.method_10537("ExpiryTime") : -1L;
                            NormalOrderNpcManager.spawn(serverWorld, player, be.method_11016(), orderId, customer, expiryTick, expirySys, nbt);
                        }

                        // 记录接单到机器日志（服务器侧）
                        if (player instanceof class_3222 sp) {
                            be.recordAcceptedOrder(sp, nbt);
                        }
                    }
                }
            }
        }
    }
    
    // 获取机器引用
    public OrderMachineBlockEntity getMachine() {
        // Null when the handler holds the client placeholder inventory.
        return this.inventory instanceof OrderMachineBlockEntity be ? be : null;
    }
    
    // 只在服务端获取机器引用
    public OrderMachineBlockEntity getMachineIfServer() {
        if (this.inventory instanceof OrderMachineBlockEntity be) {
            // Null unless the block entity's world is a server world.
            return be.method_10997() instanceof class_3218 ? be : null;
        }
        return null;
    }
}
