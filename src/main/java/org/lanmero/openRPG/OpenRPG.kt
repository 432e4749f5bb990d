/*
 * Bootstraps the RPG plugin on the Bukkit server and persists player state when it shuts down.
 * onEnable fills the class, condition, effect and stat registries, loads skills, and registers the
 * event listeners, the two commands and the OpenRPGAPI service. One PartyListener instance is kept
 * so the cleanup task it starts on enable is the same one stopped on disable. onDisable writes
 * each online player's in-memory class and data before the plugin unloads.
 */
package org.lanmero.openRPG

import org.bukkit.Bukkit
import org.bukkit.entity.Player
import org.bukkit.plugin.ServicePriority
import org.bukkit.plugin.java.JavaPlugin
import org.lanmero.openRPG.api.OpenRPGAPI
import org.lanmero.openRPG.api.OpenRPGAPIImpl
import org.lanmero.openRPG.commands.OpenRPGCommand
import org.lanmero.openRPG.commands.PartyCommand
import org.lanmero.openRPG.core.LanguageManager
import org.lanmero.openRPG.core.SkillLoader
import org.lanmero.openRPG.core.registry.ClassRegistry
import org.lanmero.openRPG.core.registry.ConditionRegistry
import org.lanmero.openRPG.core.registry.EffectRegistry
import org.lanmero.openRPG.core.registry.StatRegistry
import org.lanmero.openRPG.gui.ClassSelectionGUI
import org.lanmero.openRPG.gui.StatusGUI
import org.lanmero.openRPG.gui.TalentGUI
import org.lanmero.openRPG.listeners.DamageListener
import org.lanmero.openRPG.listeners.EffectVisualizer
import org.lanmero.openRPG.listeners.ExpListener
import org.lanmero.openRPG.listeners.PartyListener
import org.lanmero.openRPG.listeners.PlayerConnectionListener
import org.lanmero.openRPG.managers.PlayerClassManager
import org.lanmero.openRPG.managers.PlayerDataManager
import org.lanmero.openRPG.models.classes.Assassin
import org.lanmero.openRPG.models.classes.Mage
import org.lanmero.openRPG.models.classes.Warrior

class OpenRPG : JavaPlugin() {

    companion object {
        /**
         * Assigned at the start of onEnable; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: OpenRPG
            private set
    }

    /**
     * Held as a field because it is both registered for events and used to start and stop the
     * cleanup task.
     */
    private val partyListener = PartyListener()

    override fun onEnable() {
        instance = this
        
        // 언어 관리자 초기화
        LanguageManager.init(this)
        
        // 클래스 등록
        ClassRegistry.register(Warrior())
        ClassRegistry.register(Mage())
        ClassRegistry.register(Assassin())

        // 레지스트리 초기화
        ConditionRegistry.registerDefaults()
        EffectRegistry.registerDefaults()
        StatRegistry.registerDefaults()

        // 스킬 로드
        SkillLoader.load(this)

        // 리스너 등록
        server.pluginManager.registerEvents(DamageListener(), this)
        // These listeners are singleton objects and are passed directly, while DamageListener gets
        // a fresh instance.
        server.pluginManager.registerEvents(EffectVisualizer, this)
        server.pluginManager.registerEvents(PlayerConnectionListener, this)
        server.pluginManager.registerEvents(ExpListener, this)
        server.pluginManager.registerEvents(TalentGUI, this)
        server.pluginManager.registerEvents(ClassSelectionGUI, this)
        server.pluginManager.registerEvents(StatusGUI, this)
        server.pluginManager.registerEvents(partyListener, this)
        
        // 파티 정리 태스크 시작
        partyListener.startCleanupTask()

        // 명령어 등록
        getCommand("openrpg")?.setExecutor(OpenRPGCommand())
            ?: logger.warning("Could not register /openrpg command")
        // getCommand returns null when the command is not declared in plugin.yml. In that case the
        // elvis branch only logs a warning, and enabling continues.
        getCommand("party")?.setExecutor(PartyCommand())
            ?: logger.warning("Could not register /party command")

        // API 서비스 등록
        Bukkit.getServicesManager().register(
            OpenRPGAPI::class.java,
            OpenRPGAPIImpl(),
            this,
            ServicePriority.Normal
        )
        
        logger.info("openRPG enabled successfully.")
    }

    /**
     * Party cleanup is stopped only after every online player has been saved.
     */
    override fun onDisable() {
        logger.info("Saving online player data...")
        Bukkit.getOnlinePlayers().forEach { player: Player ->
            // 메모리 상의 클래스 데이터를 PDC에 강제 저장
            val classId: String? = PlayerClassManager.getPlayerClass(player)?.id
            // Players with no class in memory skip the PDC write but still go through
            // PlayerDataManager.save.
            classId?.let { PlayerClassManager.saveToPDC(player, it) }
            
            // 메모리 상의 플레이어 데이터를 저장
            PlayerDataManager.save(player)
        }
        
        // 정리 태스크 중지
        partyListener.stopCleanupTask()
        
        logger.info("openRPG disabled.")
    }
}
